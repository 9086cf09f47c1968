/*
 * Two static lookups into a flat array of names and values, plus one abstract line sink for
 * subclasses.
 */
package app.core;

/**
 * Helpers merged from several libraries, written from their callers: here only the base of
 * RxJava's CompositeException printer, which prints one line to a stream or a writer
 * (PrintStreamLogger), and OkHttp's Headers reads (a name at an even slot, its value at the next).
 * Its other members (RxJava's ObjectHelper) are mapped at their uses or wait for their callers.
 */
public abstract class Helpers2 {
    public abstract void logFailure(String line);

    /**
     * Entry i's name is at slot 2i. For index 1 that is slot 2, and its value from getValueAt is
     * in slot 3. An index past the last entry throws ArrayIndexOutOfBoundsException.
     */
    public static String getNameAt(Headers headers, int index) {
        return headers.namesAndValues[index * 2];
    }

    public static String getValueAt(Headers headers, int index) {
        return headers.namesAndValues[index * 2 + 1];
    }
}
