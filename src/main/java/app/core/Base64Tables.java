/*
 * Holds the standard Base64 alphabet as UTF-8 bytes, built through okio, so index n gives the
 * character byte for the 6-bit value n.
 */
package app.core;

import okio.ByteString;

public abstract class Base64Tables {
    public static final byte[] standardAlphabet;

    static {
        ByteString byteString2 = ByteString.EMPTY;
        standardAlphabet = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
