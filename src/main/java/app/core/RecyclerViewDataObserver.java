/*
 * Turns adapter change notifications into RecyclerView work: ranged changes are queued as pending
 * update operations, and a full data-set change invalidates the whole structure.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class RecyclerViewDataObserver extends DataChangeObserver {
    public final RecyclerView recyclerView;

    public RecyclerViewDataObserver(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onItemRangeChanged(int i, int i2, Object obj) {
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.assertNotInLayoutOrScroll(null);
        JsonReader2 jsonReader2 = recyclerView.mAdapterHelper;
        ArrayList arrayList = (ArrayList) jsonReader2.pendingUpdates;
        // A count below 1 is ignored, so no operation is queued for an empty range.
        if (i2 >= 1) {
            arrayList.add(jsonReader2.obtainUpdate(obj, 4, i, i2));
            jsonReader2.flags |= 4;
            // Only the first pending update schedules processing; later ones join the queue
            // already scheduled. With fixed size and attachment, the update runnable is posted for
            // the next animation frame; otherwise a layout is requested and flagged as coming from
            // an adapter update.
            if (arrayList.size() == 1) {
                if (recyclerView.mHasFixedSize && recyclerView.mIsAttached) {
                    Runnable runnable = recyclerView.mUpdateChildViewsRunnable;
                    WeakHashMap weakHashMap = ViewCompat.sViewPropertyAnimatorMap;
                    recyclerView.postOnAnimation(runnable);
                } else {
                    recyclerView.mAdapterUpdateDuringMeasure = true;
                    recyclerView.requestLayout();
                }
            }
        }
    }

    @Override
    public final void onChanged() {
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.assertNotInLayoutOrScroll(null);
        recyclerView.mState.mStructureChanged = true;
        recyclerView.processDataSetCompletelyChanged(true);
        if (!recyclerView.mAdapterHelper.hasPendingUpdates()) {
            recyclerView.requestLayout();
        }
    }
}
