/*
 * Dialog click handler that passes the currency list given at construction to the fragment's
 * onCurrenciesConfirmed, whichever button was pressed. The list reference itself is stored, so
 * changes made to it before the click are seen.
 */
package app.core;

import android.content.DialogInterface;

import com.valdanex.cashreader.setting.currency.ChooseCurrencyFragment;

import java.util.ArrayList;

public final class CurrencyConfirmListener implements DialogInterface.OnClickListener {
    public final ChooseCurrencyFragment fragment;
    public final ArrayList currencies;

    public CurrencyConfirmListener(ChooseCurrencyFragment fragment, ArrayList currencies) {
        this.fragment = fragment;
        this.currencies = currencies;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.fragment.onCurrenciesConfirmed(this.currencies);
    }
}
