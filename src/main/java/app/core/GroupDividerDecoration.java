package app.core;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.sp2;

public final class GroupDividerDecoration extends sp2 {
    public int dividerHeight;
    public Drawable divider;
    public final BaseFragment fragment;
    public boolean showLastDivider;

    /**
     * The last item shows a divider by default.
     */
    public GroupDividerDecoration(BaseFragment baseFragment) {
        this.fragment = baseFragment;
        this.showLastDivider = true;
    }

    @Override // o.sp2
    public final void default_(Canvas canvas, RecyclerView recyclerView) {
        // Does nothing until a divider drawable is set. Each divider spans the full width and is
        // drawn dividerHeight tall under its child.
        if (this.divider != null) {
            int childCount = recyclerView.getChildCount();
            int width = recyclerView.getWidth();
            for (int i = 0; i < childCount; i++) {
                View childAt = recyclerView.getChildAt(i);
                if (isDividerNeeded(childAt, recyclerView)) {
                    // Uses the child's current Y, so a translated child takes its divider with it.
                    int y = ((int) childAt.getY()) + childAt.getHeight();
                    this.divider.setBounds(0, y, width, this.dividerHeight + y);
                    this.divider.draw(canvas);
                }
            }
        }
    }

    @Override // o.sp2
    public final void else_(Rect rect, View view, RecyclerView recyclerView) {
        if (isDividerNeeded(view, recyclerView)) {
            // Reserves room below the item so the divider does not overlap the next one.
            rect.bottom = this.dividerHeight;
        }
    }

    public final boolean isDividerNeeded(View view, RecyclerView recyclerView) {
        ListItemHolder holder = recyclerView.finally_(view);
        // A divider needs this item to allow one below and the next visible item to allow one
        // above.
        if (holder instanceof DividerItemHolder && ((DividerItemHolder) holder).allowsDividerBelow) {
            boolean showLast = this.showLastDivider;
            int indexOfChild = recyclerView.indexOfChild(view);
            // The last visible child only gets a divider when the last divider is enabled.
            if (indexOfChild >= recyclerView.getChildCount() - 1) {
                return showLast;
            }
            ListItemHolder nextHolder = recyclerView.finally_(recyclerView.getChildAt(indexOfChild + 1));
            if (nextHolder instanceof DividerItemHolder && ((DividerItemHolder) nextHolder).allowsDividerAbove) {
                return true;
            }
        }
        return false;
    }
}
