/*
 * Singleton currency definition for the South Sudanese pound, built from its localized name
 * resource and an encoded currency code.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class SouthSudanesePoundCurrency extends CodedInput {
    public static final SouthSudanesePoundCurrency INSTANCE;

    static {
        INSTANCE = new SouthSudanesePoundCurrency(R.string.ssp_localname,
                StringDecoder.decode(-3801901550512L, Constants.KEY));
    }

    public SouthSudanesePoundCurrency(int nameResId, String encodedCode) {
        super(nameResId, encodedCode);
    }
}
