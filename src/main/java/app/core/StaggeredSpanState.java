/*
 * Holds per-span position state tied to a StaggeredGridLayoutManager; reset returns every field to
 * its unset marker, and the constructor calls it so a new instance starts unset.
 */
package app.core;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Arrays;

public final class StaggeredSpanState {
    public final StaggeredGridLayoutManager layoutManager;
    public int firstSpanIndex;
    public int lastSpanIndex;
    public boolean hasFullSpan;
    public boolean isReversed;
    public int[] spanOffsets;
    public boolean hasPendingSpan;

    public StaggeredSpanState(StaggeredGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        this.reset();
    }

    public final void reset() {
        this.firstSpanIndex = -1;
        this.lastSpanIndex = Integer.MIN_VALUE;
        this.hasFullSpan = false;
        this.isReversed = false;
        this.hasPendingSpan = false;
        // spanOffsets starts null, so the constructor's reset skips the fill; once an array is
        // assigned, each reset sets every entry to -1.
        if (this.spanOffsets != null) {
            Arrays.fill(this.spanOffsets, -1);
        }
    }
}
