/*
 * Converts objects to byte arrays and back again.
 */
package app.core;

public interface Codec {
    byte[] serialize(Object value);
    Object deserialize(byte[] value);
}
