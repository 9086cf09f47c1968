/*
 * Callback that receives the position of a changed item together with its model object.
 */
package app.core;

public interface ItemChangeListener {
    void onItemChanged(int position, Object model);
}
