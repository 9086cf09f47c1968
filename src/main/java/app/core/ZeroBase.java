/*
 * Both constructors pass 0 to IntStateBase; the int argument is ignored.
 */
package app.core;

public class ZeroBase extends IntStateBase {
    public ZeroBase() {
        this(0);
    }

    public ZeroBase(int i) {
        super(0);
    }
}
