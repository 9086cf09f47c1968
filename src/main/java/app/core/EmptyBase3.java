/*
 * Class with no state; neither the no-arg nor the int constructor stores anything.
 */
package app.core;

public class EmptyBase3 {
    public EmptyBase3() {
    }

    public EmptyBase3(int i) {
    }
}
