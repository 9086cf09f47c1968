/*
 * The 64 base64 characters as UTF-8 bytes, indexed by a 6-bit value: 0 gives 'A' and 63 gives '/'.
 */
package app.core;

/**
 * okio's base64 alphabet (its internal BASE64 table), as the ByteString copy reads it.
 */
public final class Base64Alphabet {
    public static final byte[] STANDARD = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(kotlin.text.Charsets.UTF_8);

    private Base64Alphabet() {
    }
}
