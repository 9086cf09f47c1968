/*
 * Both constructors call IndexedBase with 0, and the second ignores its int argument.
 */
package app.core;

public class ZeroIndexBase extends IndexedBase {
    public ZeroIndexBase() {
        super(0);
    }

    public ZeroIndexBase(int i) {
        super(0);
    }
}
