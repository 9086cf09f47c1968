/*
 * Immutable string pair; a null key throws at construction, while a null value is accepted.
 */
package app.core;

public final class KeyValue {
    public final String key;
    public final String value;

    public KeyValue(String key, String value) {
        key.getClass();
        this.key = key;
        this.value = value;
    }
}
