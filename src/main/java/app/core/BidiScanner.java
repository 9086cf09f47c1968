/*
 * Reads a CharSequence backwards one code point per call and returns that code point's bidi
 * directionality. index is the cursor kept between calls, and it only moves left.
 */
package app.core;

public final class BidiScanner {
    /**
     * Holds Character.getDirectionality results, computed ahead of time, for every char below
     * 1792. Lookups give the same answer as the call.
     */
    public static final byte[] directionalityTable;
    public final CharSequence text;
    public int index;
    public char currentChar;
    public final int length;

    public BidiScanner(CharSequence text2) {
        this.text = text2;
        this.length = text2.length();
    }

    public final byte previousDirectionality() {
        // Requires index > 0, or charAt throws.
        int i = this.index - 1;
        CharSequence charSequence = this.text;
        this.currentChar = charSequence.charAt(i);
        if (!Character.isLowSurrogate(this.currentChar)) {
            this.index--;
            char c = this.currentChar;
            if (c < 1792) {
                return directionalityTable[c];
            }
            return Character.getDirectionality(c);
        }
        // A full surrogate pair moves index back by 2, and a lone low surrogate moves it back by
        // 1. In both cases currentChar keeps the low surrogate.
        int codePointBefore = Character.codePointBefore(charSequence, this.index);
        this.index -= Character.charCount(codePointBefore);
        return Character.getDirectionality(codePointBefore);
    }

    static {
        directionalityTable = new byte[1792];
        for (int i = 0; i < 1792; i++) {
            directionalityTable[i] = Character.getDirectionality(i);
        }
    }
}
