/*
 * Serves three kinds of selection target through one listener, chosen by kind: 0 is a
 * DropDownPreference, 1 is a PopupHolder and any other value is a SearchView. The target must
 * match kind, because each branch casts it and a mismatch throws ClassCastException. Nothing
 * happens when the selection is cleared.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;
import androidx.preference.DropDownPreference;
import androidx.preference.ListPreference;

/** Item selection listener for a drop-down preference, a popup list or a search view. */
public final class SelectionListener implements AdapterView.OnItemSelectedListener {
	public final int kind;
	public final Object target;

	public SelectionListener(final int kind, final Object target) {
		this.kind = kind;
		this.target = target;
	}


	@Override
	public final void onItemSelected(final AdapterView adapterView, final View view, final int position, final long id) {
		switch (this.kind) {
			case 0: {
				final ListPreference dropDownPreference = (DropDownPreference) this.target;
				// Negative positions are ignored, and the entry's text is passed on only when it
				// differs from m0.
				if (position >= 0) {
					final var value = dropDownPreference.l0[position].toString();
					if (!value.equals(dropDownPreference.m0)) {
						dropDownPreference.a(value);
					}
				}
				break;
			}
			case 1:
				// -1 means no item. For any real item, the list's selection highlight is shown
				// again.
				if (position != -1) {
					final var childViewGroup = ((PopupHolder) this.target).dropDownList;
					// dropDownList may be null, in which case this branch does nothing.
					if (childViewGroup != null) {
						childViewGroup.setListSelectionHidden(false);
					}
				}
				break;
			default: {
				final var searchView = (SearchView) this.target;
				// Unlike the other branches, every position is forwarded here, including -1.
				searchView.implements_(position);
				break;
			}
		}
	}

	@Override
	public final void onNothingSelected(AdapterView adapterView) {
	}

	private final void onSelectionReset(AdapterView adapterView) {
	}

	private final void onSelectionChanged(AdapterView adapterView) {
	}

	private final void onSelectionLost(AdapterView adapterView) {
	}
}
