/*
 * Holds a numerator and denominator as given, without reducing; a zero denominator becomes 0/1, so
 * new Fraction(5, 0) prints "0/1".
 */
package app.core;

public final class Fraction {
    public final long numerator;
    public final long denominator;
    public Fraction(long n, long d) {
        if (d == 0) {
            numerator = 0;
            denominator = 1;
            return;
        } else {
            numerator = n;
            denominator = d;
            return;
        }
    }

    public final String toString() {
        return numerator + "/" + denominator;
    }
}
