/*
 * Passes 0 to IndexedDefault from both constructors, whatever int is given.
 */
package app.core;

public class ZeroLevelBase extends IndexedDefault {
    public ZeroLevelBase(int i) {
        super(0);
    }
    public ZeroLevelBase() {
        super(0);
    }
}
