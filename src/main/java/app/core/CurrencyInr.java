/*
 * Provides the single CurrencyInr instance from a localized name resource and a string decoded
 * with Constants.KEY.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class CurrencyInr extends CodedInput {
    public static final CurrencyInr INSTANCE = new CurrencyInr(R.string.inr_localname, StringDecoder.decode(-82459872176L, Constants.KEY));

    public CurrencyInr(int n, String s) {
        super(n, s);
    }
}
