/*
 * Keeps a lower-case hex digit table in which index n is the digit for nibble n, so 10 gives 'a'.
 */
package app.core;

/**
 * Helpers merged from several libraries, written from their callers; here only okio's hex digit
 * table that the ByteString and buffered-source copies read.
 */
public final class ValidationUtils {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private ValidationUtils() {
    }
}
