/*
 * Singleton entry that pairs the egp_localname string resource with a string that StringDecoder
 * derives from a fixed number and Constants.KEY.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class EgpCurrency extends CodedInput {
    public static final EgpCurrency INSTANCE = new EgpCurrency(R.string.egp_localname, StringDecoder.decode(-99639741360L, Constants.KEY));

    public EgpCurrency(int i, String str) {
        super(i, str);
    }
}
