/*
 * Pairs the RWF local name resource with a decoded currency code; DEFAULT is the shared instance.
 */
package app.core;

import com.valdanex.cashreader.R;

/**
 * Rwf Currency.
 */
public final class RwfLocale extends CodedInput {

    public static final RwfLocale DEFAULT = new RwfLocale(
      R.string.rwf_localname,
      StringDecoder.decode(-69437591767984L, Constants.stringKey)
    );

    public RwfLocale(final int nameId, final String currencyCode) {
        super(nameId, currencyCode);
    }
}
