/*
 * Shared CodedInput pairing the RUB local-name string resource with a value decoded once when the
 * class initializes.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class CurrencyRub extends CodedInput {
    public static final CurrencyRub instance = new CurrencyRub(R.string.rub_localname, StringDecoder.decode(-69334512552880L, Constants.key));

    public CurrencyRub(int nameResId, String value) {
        super(nameResId, value);
    }
}
