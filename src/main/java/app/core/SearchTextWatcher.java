/*
 * Keeps a SearchView's state in step with its edited text. Only onTextChanged does any work; the
 * other two callbacks are empty.
 */
package app.core;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchView searchView;

    public SearchTextWatcher(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        SearchView searchView = this.searchView;
        searchView.s0 = searchView.H.getText();
        boolean z = !TextUtils.isEmpty(searchView.s0);
        searchView.const_(z);
        // O is hidden (8 is View.GONE) unless q0 is set, j0 is clear and the text is empty. In
        // that case M is hidden and O shown (0 is View.VISIBLE).
        int i4 = 8;
        if (searchView.q0 && !searchView.j0 && !z) {
            searchView.M.setVisibility(8);
            i4 = 0;
        }
        searchView.O.setVisibility(i4);
        searchView.while_();
        searchView.class_();
        // f0 is notified only when the text differs from the last recorded r0, so the same text
        // twice sends one notice. r0 is updated either way.
        if (searchView.f0 != null && !TextUtils.equals(charSequence, searchView.r0)) {
            searchView.f0.final_(charSequence.toString());
        }
        searchView.r0 = charSequence.toString();
    }
}
