/*
 * Immutable pair of a format Accessor key and its value.
 */
package app.core;

import kotlinx.datetime.internal.format.Accessor;

public final class KeyValue2 {
    public final Accessor key;
    public final Object value;

    public KeyValue2(final Accessor key, final Object value) {
        this.key = key;
        this.value = value;
    }
}
