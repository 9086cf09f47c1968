/*
 * Counts the bytes a string needs in UTF-8 without encoding it, and picks a shared Utf8Coder at
 * class load.
 */
package app.core;

import app.core.fo3;
import app.core.hl3;

public abstract class Utf8 {
    public static final BaseAdapter2 encoder;

    public static int encodedLength(String sequence) {
        int s = sequence.length();
        int i = 0;

        // Leading ASCII characters take one byte each
        while (i < s && sequence.charAt(i) < '\u0080') {
            i++;
        }

        // s2 starts at the char count, so the loops add only the bytes beyond one per char.
        int s2 = s;
        while (i < s) {
            char u = sequence.charAt(i);
            // (127 - u) >>> 31 keeps only the sign bit: for 'é' (233), 127 - 233 = -106 gives 1,
            // so 'é' costs two bytes. The first char at or above U+0800 hands the rest of the
            // string to encodedLengthGeneral.
            if (u < '\u0800') {
                // Adds one extra byte for characters at or above U+0080
                s2 += 127 - u >>> 31;
                i++;
                continue;
            }
            s2 += encodedLengthGeneral(sequence, i);
            break;
        }

        // The total can fall below s only if the int sum wrapped. Adding 2^32 recovers the true
        // count for the report, and the method then returns 0.
        if (s2 >= s) {
            return s2;
        }
        // The count wrapped past the int range
        ErrorReporter.reportLengthOverflow(s2 + 4294967296L);
        return 0;
    }

    /**
     * Counts extra bytes from start onward: one for U+0080 to U+07FF and two for other chars. A
     * valid surrogate pair gets two for its high half and none for the skipped low half, four
     * bytes in all. A lone surrogate gives a code point below 65536 and throws fo3 with the index
     * and the length.
     */
    private static int encodedLengthGeneral(String sequence, int start) {
        int i = 0;
        int length;
        for (length = sequence.length(); start < length; ++start) {
            char u = sequence.charAt(start);
            if (u < 2048) {
                i += 127 - u >>> 31;
            } else {
                i += 2;
                if ('\ud800' <= u && u <= '\udfff') {
                    int j = Character.codePointAt(sequence, start);
                    if (j < 65536) {
                        throw new fo3(start, length);
                    }

                    ++start;
                }
            }
        }
        return i;
    }

    static {
        // Utf8Coder(1) is chosen only when both hl3 flags are set and FeatureFlags.isEnabled()
        // returns false; otherwise Utf8Coder(0) is used.
        boolean useUnsafe = hl3.package__2 && hl3.instanceof_ && !FeatureFlags.isEnabled();
        encoder = useUnsafe ? new Utf8Coder(1) : new Utf8Coder(0);
    }
}
