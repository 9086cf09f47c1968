/*
 * Holds a single currency entry built at class load from a localized label resource and a decoded
 * name, and passes both to CodedInput.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class CurrencyMad extends CodedInput {
    public static final CurrencyMad INSTANCE;

    static {
        // The name comes from StringDecoder, applied once to a fixed constant with the shared key.
        final CurrencyMad currencyMad = new CurrencyMad(R.string.mad_localname, StringDecoder.decode(-1791856855984L, Constants.DECODE_KEY));
        INSTANCE = currencyMad;
    }

    public CurrencyMad(final int localLabel, final String name) {
        super(localLabel, name);
    }
}
