/*
 * Concatenated kotlinx-datetime format structure that builds its formatter and parser once, in the
 * constructor, and returns those same objects on every later call.
 */
package app.core;

import java.util.ArrayList;

import kotlinx.datetime.internal.format.ConcatenatedFormatStructure;
import kotlinx.datetime.internal.format.formatter.FormatterStructure;
import kotlinx.datetime.internal.format.parser.ParserStructure;

public final class ListSnapshot extends ConcatenatedFormatStructure {
    public final FormatterStructure primary;
    public final ParserStructure secondary;

    public ListSnapshot(ArrayList list) {
        super(list);
        // Calls the superclass versions, because the overrides below would return the fields,
        // which are still null at this point.
        this.primary = super.formatter();
        this.secondary = super.parser();
    }

    @Override
    public final ParserStructure parser() {
        return this.secondary;
    }

    @Override
    public final FormatterStructure formatter() {
        return this.primary;
    }

}
