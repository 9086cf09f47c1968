/*
 * Pairs the ZAR local name resource with a decoded currency code; DEFAULT is the shared instance.
 */
package app.core;

import com.valdanex.cashreader.R;

/**
 * ZAR Currency.
 */
public final class ZarLocale extends CodedInput {

    public static final ZarLocale DEFAULT = new ZarLocale(
      R.string.zar_localname,
      StringDecoder.decode(-133999479728L, Constants.stringKey)
    );

    public ZarLocale(final int nameId, final String currencyCode) {
        super(nameId, currencyCode);
    }
}
