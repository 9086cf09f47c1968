/*
 * Shared CodedInput pairing the GTQ local-name string resource with a value decoded once when the
 * class initializes.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class CurrencyGtq extends CodedInput {
    public static final CurrencyGtq instance = new CurrencyGtq(R.string.gtq_localname, StringDecoder.decode(-69016684972976L, Constants.key));

    public CurrencyGtq(int nameResId, String value) {
        super(nameResId, value);
    }
}
