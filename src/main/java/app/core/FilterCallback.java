/*
 * Adapts EventHandler4 to one abstract method: the default handle passes every FormatStructure to
 * handleSource, so implementors supply only that.
 */
package app.core;

import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.internal.format.FormatStructure;

public interface FilterCallback extends EventHandler4, DateTimeFormatBuilder.WithDate
{
    @Override
    default void handle(final FormatStructure event) {
        this.handleSource(event);
    }
    
    void handleSource(final FormatStructure source);
}
