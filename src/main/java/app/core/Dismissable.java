/*
 * Single-method interface for anything that can be dismissed.
 */
package app.core;

public interface Dismissable {
    void dismiss();
}
