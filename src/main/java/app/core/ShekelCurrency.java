/*
 * Singleton currency definition for the Israeli shekel, built from its localized name resource and
 * an encoded code.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class ShekelCurrency extends CodedInput {
    public static final ShekelCurrency INSTANCE;

    static {
        INSTANCE = new ShekelCurrency(R.string.ils_localname,
                StringDecoder.decode(-4386017102768L, Constants.KEY));
    }

    public ShekelCurrency(int nameResId, String encodedCode) {
        super(nameResId, encodedCode);
    }
}
