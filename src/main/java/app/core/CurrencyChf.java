/*
 * Provides the single CurrencyChf instance from a localized name resource and a string decoded
 * with Constants.KEY.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class CurrencyChf extends CodedInput {
    public static final CurrencyChf INSTANCE = new CurrencyChf(R.string.chf_localname, StringDecoder.decode(-69454771637168L, Constants.KEY));

    public CurrencyChf(int n, String s) {
        super(n, s);
    }
}
