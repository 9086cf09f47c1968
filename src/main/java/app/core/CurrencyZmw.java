/*
 * Holds a single currency entry built at class load from a localized label resource and a decoded
 * name, and passes both to CodedInput.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class CurrencyZmw extends CodedInput {
    public static final CurrencyZmw INSTANCE;

    static {
        // The name comes from StringDecoder, applied once to a fixed constant with the shared key.
        final CurrencyZmw currencyZmw = new CurrencyZmw(R.string.zmw_localname, StringDecoder.decode(-3501253839792L, Constants.DECODE_KEY));
        INSTANCE = currencyZmw;
    }

    public CurrencyZmw(final int localLabel, final String name) {
        super(localLabel, name);
    }
}
