/*
 * Shared CodedInput pairing the LRD local-name string resource with a value decoded once when the
 * class initializes.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class CurrencyLrd extends CodedInput {
    public static final CurrencyLrd instance = new CurrencyLrd(R.string.lrd_localname, StringDecoder.decode(-2161224043440L, Constants.key));

    public CurrencyLrd(int nameResId, String value) {
        super(nameResId, value);
    }
}
