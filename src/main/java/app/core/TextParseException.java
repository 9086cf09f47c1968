/*
 * Checked exception base whose three-argument constructor uses text's string as the message, or
 * null when text is null.
 */
package app.core;

public abstract class TextParseException extends Exception {
    public TextParseException(String message, CharSequence text, int errorOffset) {
        super(text != null ? text.toString() : null);
    }

    public TextParseException(String message) {
        super(message);
    }
}
