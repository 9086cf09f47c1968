/*
 * Provides the single CurrencyMxn instance from a localized name resource and a string decoded
 * with Constants.KEY.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class CurrencyMxn extends CodedInput {
    public static final CurrencyMxn INSTANCE = new CurrencyMxn(R.string.mxn_localname, StringDecoder.decode(-69690994838448L, Constants.KEY));

    public CurrencyMxn(int n, String s) {
        super(n, s);
    }
}
