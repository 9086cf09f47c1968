/*
 * Mutable record of a view holder change in a recycler view animation, pairing the old and new
 * holders with their start and end coordinates; toString lists every field.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ChangeInfo {
    public ViewHolder newHolder;
    public int fromX;
    public ViewHolder oldHolder;
    public int fromY;
    public int toX;
    public int toY;

    @Override
    public final String toString() {
        return "ChangeInfo{oldHolder=" +
                this.oldHolder +
                ", newHolder=" +
                this.newHolder +
                ", fromX=" +
                this.fromX +
                ", fromY=" +
                this.fromY +
                ", toX=" +
                this.toX +
                ", toY=" +
                this.toY +
                '}';
    }
}
