/*
 * Empty base class whose two constructors do nothing; the int argument is ignored.
 */
package app.core;

public class EmptyBase2 {
    public EmptyBase2(int i) {
    }

    public EmptyBase2() {
    }
}
