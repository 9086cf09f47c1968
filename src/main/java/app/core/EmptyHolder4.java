/*
 * Holds no state; both constructors do nothing, and the int argument is ignored.
 */
package app.core;

public class EmptyHolder4 {
    public EmptyHolder4() {
    }

    public EmptyHolder4(int value) {
    }
}
