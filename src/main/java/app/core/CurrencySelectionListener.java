/*
 * Dialog click handler that turns a parallel pair, a currency list and a checked-flag array, into
 * the list of chosen currencies and hands it to ChooseCurrencyFragment.onCurrenciesSelected. The
 * clicked button index is not consulted, so any button that reaches this listener submits the
 * current selection. The listener reads the flag array only when clicked, so changes made to it
 * before the click are seen.
 */
package app.core;

import android.content.DialogInterface;

import com.valdanex.cashreader.setting.currency.ChooseCurrencyFragment;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class CurrencySelectionListener implements DialogInterface.OnClickListener {

    public final ChooseCurrencyFragment fragment;
    public final ArrayList currencies;
    public final boolean[] checked;

    public CurrencySelectionListener(ChooseCurrencyFragment chooseCurrencyFragment, ArrayList arrayList, boolean[] zArr) {
        this.fragment = chooseCurrencyFragment;
        this.currencies = arrayList;
        this.checked = zArr;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Keep only the currencies whose checkbox is ticked
        ArrayList selected = new ArrayList<>();
        ArrayList currencies = this.currencies;
        int size = currencies.size();
        int index = 0;
        int position = 0;
        while (position < size) {
            Object item = currencies.get(position);
            position++;
            int nextIndex = index + 1;
            // index only goes negative after int overflow, which makes the helper throw before the
            // array is read.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // checked must be at least as long as currencies, or this throws
            // ArrayIndexOutOfBoundsException. For currencies [A, B, C] and flags [true, false,
            // true], selected becomes [A, C].
            if (this.checked[index]) {
                selected.add(item);
            }
            index = nextIndex;
        }
        ChooseCurrencyFragment chooseCurrencyFragment = this.fragment;
        chooseCurrencyFragment.onCurrenciesSelected(selected);
    }
}
