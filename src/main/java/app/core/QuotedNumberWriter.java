/*
 * A Composer that prints each integer type as an unsigned decimal. The sign bit counts as a
 * high-value bit instead of a minus sign. When quoted is set, the text goes through printQuoted.
 */
package app.core;

public final class QuotedNumberWriter extends kotlinx.serialization.json.internal.Composer {
    public final boolean quoted;

    public QuotedNumberWriter(kotlinx.serialization.json.internal.InternalJsonWriter out, boolean quoted) {
        super(out);
        this.quoted = quoted;
    }

    @Override
    public final void print(long value) {
        // Unsigned decimal form of the value
        String text = "0";
        if (value != 0L) {
            if (value > 0L) {
                text = Long.toString(value, 10);
            } else {
                // A negative long stands for an unsigned value of 2^63 or more. Shifting right by
                // one clears the sign, and dividing by 5 then gives the unsigned value divided by
                // 10. Example: -1 is 2^64-1, which gives quotient 1844674407370955161 and last
                // digit 5.
                char[] digits = new char[64];
                int start = 63;
                long quotient = (value >>> 1) / 5L;
                digits[63] = Character.forDigit((int) (value - quotient * 10L), 10);
                // The remaining digits come from the quotient, which is now non-negative. They are
                // filled from the right end of the buffer toward the left.
                for (; quotient > 0L; quotient /= 10L) {
                    start--;
                    digits[start] = Character.forDigit((int) (quotient % 10L), 10);
                }
                text = new String(digits, start, 64 - start);
            }
        }
        if (quoted) {
            printQuoted(text);
        } else {
            print(text);
        }
    }

    @Override
    public final void print(int value) {
        if (quoted) {
            // The mask widens the int without sign extension, so -1 prints as 4294967295.
            printQuoted(Long.toString(value & 0xffffffffL, 10));
        } else {
            print(Long.toString(value & 0xffffffffL, 10));
        }
    }

    @Override
    public final void print(byte value) {
        if (quoted) {
            // For the same reason, a byte of -1 prints as 255 and a short of -1 prints as 65535.
            printQuoted(String.valueOf(value & 0xff));
        } else {
            print(String.valueOf(value & 0xff));
        }
    }

    @Override
    public final void print(short value) {
        if (quoted) {
            printQuoted(String.valueOf(value & 0xffff));
        } else {
            print(String.valueOf(value & 0xffff));
        }
    }
}
