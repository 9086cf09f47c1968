/*
 * Helpers for Punycode encoding: the ACE prefix as UTF-8 bytes, the mapping from a base-36 digit
 * to its character, and the bias adaptation function.
 */
package app.core;

import okio.ByteString;

public abstract class Punycode {
    public static final ByteString acePrefix = ByteString.encodeUtf8("xn--");

    public static int digitToChar(int digit) {
        if (digit < 26) {
            // Digits 0 to 25 map to 'a' to 'z' (0 gives 97), and digits 26 to 35 map to '0' to '9'
            // (26 gives 48).
            return digit + 97;
        }
        if (digit < 36) {
            return digit + 22;
        }
        ErrorThrower.fail(StringUtils.concat(digit, "unexpected digit: "));
        return 0;
    }

    public static int adapt(int delta, int numPoints, boolean firstTime) {
        int delta2;
        if (firstTime) {
            delta2 = delta / 700;
        } else {
            delta2 = delta / 2;
        }
        int delta3 = (delta2 / numPoints) + delta2;
        int count = 0;
        // The threshold 455 equals (36 - 1) * 26 / 2. Each division by 35 adds 36 to the bias. For
        // example, adapt(1000, 1, false) gives delta 500 and then 1000, loops once to 28, and
        // returns 28 * 36 / 66 + 36, which is 51.
        while (delta3 > 455) {
            delta3 /= 35;
            count += 36;
        }
        return (delta3 * 36) / (delta3 + 38) + count;
    }
}
