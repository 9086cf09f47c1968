/*
 * Parse exception subtype that passes the message, input text and position straight to its parent.
 */
package app.core;

public final class PatternSyntaxError extends TextParseException {
    public PatternSyntaxError(String patternSyntaxException, CharSequence charSequence, int i) {
        super(patternSyntaxException, charSequence, i);
    }
}
