package app.core;

/**
 * Pairs a key with an untyped value. Neither is checked for null.
 */
public final class KeyValue2 {
    public final ValueType key;
    public final Object value;

    public KeyValue2(final ValueType key, final Object value) {
        this.key = key;
        this.value = value;
    }
}
