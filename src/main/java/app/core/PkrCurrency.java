/*
 * Singleton entry that pairs the pkr_localname string resource with a string that StringDecoder
 * derives from a fixed number and Constants.KEY.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class PkrCurrency extends CodedInput {
    public static final PkrCurrency INSTANCE = new PkrCurrency(R.string.pkr_localname, StringDecoder.decode(-975813069744L, Constants.KEY));

    public PkrCurrency(int i, String str) {
        super(i, str);
    }
}
