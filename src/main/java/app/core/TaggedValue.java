/*
 * Immutable pairing of an int tag with an arbitrary value.
 */
package app.core;

public final class TaggedValue {
    public final Object value;
    public final int tag;

    public TaggedValue(int tag, Object value) {
        this.value = value;
        this.tag = tag;
    }
}
