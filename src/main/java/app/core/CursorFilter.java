/*
 * Runs a cursor query for the typed text on the Filter's worker thread and hands the resulting
 * cursor to the adapter when results are published. performFiltering casts the adapter to
 * ClearListener to reach its view, arguments and runQuery, and publishResults swaps the adapter's
 * cursor through changeCursor.
 */
package app.core;

import android.database.Cursor;
import android.view.View;
import android.widget.Filter;

public final class CursorFilter extends Filter {
    /**
     * Must also be a ClearListener, since performFiltering casts it.
     */
    public CursorState adapter;

    @Override // android.widget.Filter
    public final CharSequence convertResultToString(Object object) {
        return this.adapter.convertToString((Cursor) object);
    }

    @Override // android.widget.Filter
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        ClearListener clearListener = (ClearListener) this.adapter;
        View view = clearListener.view;
        // Null input becomes the empty string, so runQuery never receives null text.
        String query = charSequence == null ? "" : charSequence.toString();
        Cursor cursor;
        // Queries only while both the view and its window are VISIBLE (0); a hidden view produces
        // empty results without querying.
        if (view.getVisibility() == 0 && view.getWindowVisibility() == 0) {
            try {
                cursor = clearListener.runQuery(clearListener.args, query);
                if (cursor != null) {
                    // Touch the cursor so the query runs on the filtering thread
                    cursor.getCount();
                }
            } catch (RuntimeException ignored) {
                // A RuntimeException from the query is swallowed and reported as zero results.
                cursor = null;
            }
        } else {
            cursor = null;
        }
        Filter.FilterResults filterResults = new Filter.FilterResults();
        if (cursor != null) {
            filterResults.count = cursor.getCount();
            filterResults.values = cursor;
        } else {
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override // android.widget.Filter
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        CursorState cursorState = this.adapter;
        Cursor cursor = cursorState.currentCursor;
        Object obj = filterResults.values;
        // Null results, or the cursor already shown, leave the adapter unchanged, so a failed or
        // skipped query keeps the previous rows.
        if (obj != null && obj != cursor) {
            cursorState.changeCursor((Cursor) obj);
        }
    }
}
