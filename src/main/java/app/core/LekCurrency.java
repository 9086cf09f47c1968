/*
 * Singleton entry that pairs the all_localname string resource with a string that StringDecoder
 * derives from a fixed number and Constants.KEY.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class LekCurrency extends CodedInput {
    public static final LekCurrency INSTANCE = new LekCurrency(R.string.all_localname, StringDecoder.decode(-4175563705264L, Constants.KEY));

    public LekCurrency(int i, String str) {
        super(i, str);
    }
}
