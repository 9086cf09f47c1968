/*
 * Shared CodedInput pairing the BDT local-name string resource with a value decoded once when the
 * class initializes.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class CurrencyBdt extends CodedInput {
    public static final CurrencyBdt instance = new CurrencyBdt(R.string.bdt_localname, StringDecoder.decode(-361632746416L, Constants.key));

    public CurrencyBdt(int nameResId, String value) {
        super(nameResId, value);
    }
}
