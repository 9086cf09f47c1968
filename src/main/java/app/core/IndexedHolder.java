/*
 * Adds nothing to BaseHolder; the constructor only passes value to the superclass.
 */
package app.core;

public final class IndexedHolder extends BaseHolder {
    public IndexedHolder(int value) {
        super(value);
    }
}
