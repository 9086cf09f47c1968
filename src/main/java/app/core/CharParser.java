/*
 * Provides a static helper that throws IllegalArgumentException naming the expected text, the
 * index and the character found at that index.
 */
package app.core;

public class CharParser extends LongByteWriter {

    public CharParser() {
        super(0);
    }

    public static final void throwUnexpectedChar(String input, int index, String expected) {
        throw new IllegalArgumentException("Expected " + expected + " at index " + index + ", but was '" + input.charAt(index) + "'");
    }
}
