package com.google.android.gms.internal.auth;

/**
 * Byte checks used by UTF-8 decoding; Java bytes are signed, so 0xbf reads as -65.
 */
final class zzhk {
    // True when the byte is not a UTF-8 continuation byte (outside 0x80..0xbf).
    public static boolean else_(byte value) {
        return value > -65;
    }
}
