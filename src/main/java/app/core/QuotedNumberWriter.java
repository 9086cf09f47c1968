package app.core;

/**
 * Writes integral values as unsigned decimal, either as a quoted string or as raw text, depending
 * on quoted.
 */
public final class QuotedNumberWriter extends CameraValidator {
    public final boolean quoted;

    public QuotedNumberWriter(AlertDialogBuilder out, boolean quoted) {
        super(out);
        this.quoted = quoted;
    }

    @Override
    public final void writeLong(long value) {
        // Unsigned decimal form of the value
        String text = "0";
        // Zero is left as "0", and positive values use the ordinary signed conversion.
        if (value != 0L) {
            if (value > 0L) {
                text = Long.toString(value, 10);
            } else {
                // The 64-char buffer is more than enough, since an unsigned long has at most 20
                // digits.
                char[] digits = new char[64];
                int start = 63;
                // Shifting right by one and dividing by 5 gives the unsigned value divided by 10.
                // For -1 (18446744073709551615) that is 1844674407370955161, and the last digit is
                // 5.
                long quotient = (value >>> 1) / 5L;
                digits[63] = Character.forDigit((int) (value - quotient * 10L), 10);
                for (; quotient > 0L; quotient /= 10L) {
                    start--;
                    digits[start] = Character.forDigit((int) (quotient % 10L), 10);
                }
                text = new String(digits, start, 64 - start);
            }
        }
        if (quoted) {
            writeQuotedString(text);
        } else {
            writeRawString(text);
        }
    }

    @Override
    public final void writeInt(int value) {
        // The mask makes the int unsigned, so -1 is written as 4294967295.
        if (quoted) {
            writeQuotedString(Long.toString(value & 0xffffffffL, 10));
        } else {
            writeRawString(Long.toString(value & 0xffffffffL, 10));
        }
    }

    @Override
    public final void writeByte(byte value) {
        // -1 is written as 255.
        if (quoted) {
            writeQuotedString(String.valueOf(value & 0xff));
        } else {
            writeRawString(String.valueOf(value & 0xff));
        }
    }

    @Override
    public final void writeShort(short value) {
        // -1 is written as 65535.
        if (quoted) {
            writeQuotedString(String.valueOf(value & 0xffff));
        } else {
            writeRawString(String.valueOf(value & 0xffff));
        }
    }
}
