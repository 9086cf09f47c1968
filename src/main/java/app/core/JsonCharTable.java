package app.core;

/**
 * Lookup tables used when reading JSON.
 */
public final class JsonCharTable {
    /**
     * Maps the character that follows a backslash to the character it stands for.
     */
    public static final char[] escapes = new char[117];

    /**
     * Token class per ASCII character: 1 quote, 2 backslash, 3 whitespace, 4 comma, 5 colon,
     * 6 and 7 braces, 8 and 9 brackets, 127 other control characters.
     */
    public static final byte[] charTypes = new byte[126];

    static {
        int i = 0;
        for (int j = 0; j < 32; ++j) {
        }
        // escapes has 117 entries, so the highest index is 116. 'u' is 117 and would be out of
        // range, so it is never stored.
        setEscape('b', 8);
        setEscape('t', 9);
        setEscape('n', 10);
        setEscape('f', 12);
        setEscape('r', 13);
        setEscape('/', 47);
        setEscape('\"', 34);
        setEscape('\\', 92);
        byte[] bArr = charTypes;

        // Codes 0 to 32 all start as 127. The whitespace entries are set afterwards, so this fill
        // must come first.
        while (i < 33) {
            bArr[i] = 127;
            ++i;
        }

        bArr[9] = 3;
        bArr[10] = 3;
        bArr[13] = 3;
        bArr[32] = 3;

        bArr[44] = 4;
        bArr[58] = 5;

        bArr[123] = 6;
        bArr[125] = 7;
        bArr[91] = 8;
        bArr[93] = 9;

        // charTypes has 126 entries, so it covers codes up to '}' (125).
        bArr[34] = 1;
        bArr[92] = 2;
    }

    public static void setEscape(char c, int value) {
        if (c != 'u') {
            escapes[c] = (char) value;
        }
    }

}
