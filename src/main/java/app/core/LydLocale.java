/*
 * Pairs the LYD local name resource with a decoded currency code; DEFAULT is the shared instance.
 */
package app.core;

import com.valdanex.cashreader.R;

/**
 * LYD Currency.
 */
public final class LydLocale extends CodedInput {

    public static final LydLocale DEFAULT = new LydLocale(
      R.string.lyd_localname,
      StringDecoder.decode(-69081109482416L, Constants.stringKey)
    );

    public LydLocale(final int nameId, final String currencyCode) {
        super(nameId, currencyCode);
    }
}
