/*
 * A one-method callback, so a lambda can supply the switch for any index.
 */
package app.core;

/** What MultiTaskRunnable's last kind switches to a given index; the tree names only this call. */
public interface CoroutineSwitch {
    void switchTo(int index);
}
