package app.core;

/**
 * An empty class with two constructors; the int argument is ignored.
 */
public class Placeholder3 {
    public Placeholder3() {
    }

    public Placeholder3(int i) {
    }
}
