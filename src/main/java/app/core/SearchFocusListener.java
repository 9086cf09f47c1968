/*
 * Relays focus changes to the search view's own g0 listener when one is set, passing the search
 * view itself as the source rather than the inner view whose focus changed.
 */
package app.core;

import android.view.View;

import androidx.appcompat.widget.SearchView;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final SearchView searchView;
    
    public SearchFocusListener(final SearchView searchView) {
        this.searchView = searchView;
    }
    
    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        final SearchView searchView = this.searchView;
        final View.OnFocusChangeListener g0 = searchView.g0;
        if (g0 != null) {
            g0.onFocusChange(searchView, hasFocus);
        }
    }
}
