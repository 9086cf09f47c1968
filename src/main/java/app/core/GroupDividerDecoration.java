/*
 * RecyclerView decoration that puts a divider under preference rows. getItemOffsets reserves
 * dividerHeight pixels below a row, and onDrawOver paints the divider into that gap. Both call
 * isDividerNeeded, so the spacing and the drawing always pick the same rows. A row qualifies when
 * its holder allows a divider below and the next visible row allows one above; the last visible
 * row follows showLastDivider. While divider is null nothing is drawn, but space is still
 * reserved.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceViewHolder;
import androidx.recyclerview.widget.RecyclerView;

public final class GroupDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Pixel height reserved below each qualifying row and used as the height of the drawn divider;
     * it starts at 0.
     */
    public int dividerHeight;
    public Drawable divider;
    public final PreferenceFragmentCompat fragment;
    public boolean showLastDivider;

    public GroupDividerDecoration(PreferenceFragmentCompat baseFragment) {
        this.fragment = baseFragment;
        this.showLastDivider = true;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
        if (this.divider != null) {
            int childCount = recyclerView.getChildCount();
            int width = recyclerView.getWidth();
            for (int i = 0; i < childCount; i++) {
                View childAt = recyclerView.getChildAt(i);
                if (isDividerNeeded(childAt, recyclerView)) {
                    // The divider's top is the child's bottom edge taken from getY, which includes
                    // translation. For example, a child at y 100 with height 48 gets bounds from
                    // 148 to 148 plus dividerHeight across the full list width.
                    int y = ((int) childAt.getY()) + childAt.getHeight();
                    this.divider.setBounds(0, y, width, this.dividerHeight + y);
                    this.divider.draw(canvas);
                }
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (isDividerNeeded(view, recyclerView)) {
            rect.bottom = this.dividerHeight;
        }
    }

    public final boolean isDividerNeeded(View view, RecyclerView recyclerView) {
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        if (holder instanceof PreferenceViewHolder && ((PreferenceViewHolder) holder).isDividerAllowedBelow()) {
            boolean showLast = this.showLastDivider;
            int indexOfChild = recyclerView.indexOfChild(view);
            // The last visible child only gets a divider when the last divider is enabled.
            if (indexOfChild >= recyclerView.getChildCount() - 1) {
                return showLast;
            }
            // Only the next attached child is checked, so rows outside the current window of
            // children never affect the decision.
            RecyclerView.ViewHolder nextHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(indexOfChild + 1));
            if (nextHolder instanceof PreferenceViewHolder && ((PreferenceViewHolder) nextHolder).isDividerAllowedAbove()) {
                return true;
            }
        }
        return false;
    }
}
