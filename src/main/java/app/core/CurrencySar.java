/*
 * Holds a single currency entry built at class load from a localized label resource and a decoded
 * name, and passes both to CodedInput.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class CurrencySar extends CodedInput {
    public static final CurrencySar INSTANCE;

    static {
        // The name comes from StringDecoder, applied once to a fixed constant with the shared key.
        final CurrencySar currencySar = new CurrencySar(R.string.sar_localname, StringDecoder.decode(-799719410608L, Constants.DECODE_KEY));
        INSTANCE = currencySar;
    }

    public CurrencySar(final int localLabel, final String name) {
        super(localLabel, name);
    }
}
