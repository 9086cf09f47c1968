/*
 * Writes a string as a quoted JSON literal into a StringBuilder. The static block builds a
 * 93-entry table in which control characters, the double quote and the backslash map to their
 * escape text. Characters with no entry, and any code of 93 or above, are copied unchanged.
 */
package app.core;

public abstract class JsonEscaper {
    public static final String[] escapes;
    public static final byte[] escapeCodes;

    static {
        String[] table = new String[93];
        for (int i = 0; i < 32; i++) {
            table[i] = "\\u" + toHexDigit(i >> 12) + toHexDigit(i >> 8) + toHexDigit(i >> 4) + toHexDigit(i);
        }
        table[34] = "\\\"";
        table[92] = "\\\\";
        table[9] = "\\t";
        table[8] = "\\b";
        table[10] = "\\n";
        table[13] = "\\r";
        table[12] = "\\f";
        escapes = table;
        byte[] codes = new byte[93];
        for (int i = 0; i < 32; i++) {
            codes[i] = 1;
        }
        codes[34] = 34;
        codes[92] = 92;
        codes[9] = 116;
        codes[8] = 98;
        codes[10] = 110;
        codes[13] = 114;
        codes[12] = 102;
        escapeCodes = codes;
    }

    public static final char toHexDigit(int i) {
        int digit = i & 15;
        // Adding 48 maps 0 to 9 onto the digit characters. Adding 87 maps 10 to 15 onto lowercase
        // a to f, so 10 gives 97, which is 'a'.
        if (digit < 10) {
            digit += 48;
        } else {
            digit += 87;
        }
        return (char) digit;
    }

    public static final void appendEscaped(String str, StringBuilder sb) {
        str.getClass();
        sb.append('\"');
        int length = str.length();
        int start = 0;
        for (int index = 0; index < length; index++) {
            char charAt = str.charAt(index);
            String[] table = escapes;
            // The text from start up to this index needs no escaping, so it is copied in one
            // piece. For a"b, this appends a, then \", and sets start to 2.
            if (charAt < table.length && table[charAt] != null) {
                sb.append(str, start, index);
                sb.append(table[charAt]);
                start = index + 1;
            }
        }
        // start is non-zero only if at least one character was escaped. Otherwise the whole string
        // is appended at once.
        if (start != 0) {
            sb.append(str, start, str.length());
        } else {
            sb.append(str);
        }
        sb.append('\"');
    }
}
