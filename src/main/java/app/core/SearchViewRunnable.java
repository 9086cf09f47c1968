/*
 * Runnable that performs one of two SearchView actions chosen by action. With 0 it calls
 * updateFocusedState. With any other value it clears the suggestions adapter with a null argument,
 * but only when the adapter is a ClearListener.
 */
package app.core;

import androidx.appcompat.widget.SearchView;

public final class SearchViewRunnable implements Runnable {
    public final SearchView view;
    public final int action;

    public SearchViewRunnable(SearchView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        SearchView view = this.view;
        switch (action) {
            case 0 -> view.updateFocusedState();
            default -> {
                CursorState cursorState = view.mSuggestionsAdapter;
                if (cursorState instanceof ClearListener) {
                    cursorState.clear(null);
                }
            }
        }
    }
}
