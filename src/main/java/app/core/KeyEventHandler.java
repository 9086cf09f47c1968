/*
 * Single-method handler given an Android KeyEvent that answers with a boolean.
 */
package app.core;

import android.view.KeyEvent;

public interface KeyEventHandler {
    boolean handleKeyEvent(KeyEvent keyEvent);
}
