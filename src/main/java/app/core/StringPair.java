/*
 * Holds two strings that must not be null.
 */
package app.core;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        // Either null argument throws NullPointerException before any field is set.
        first.getClass();
        second.getClass();
        this.first = first;
        this.second = second;
    }
}
