/*
 * Singleton entry that pairs the kmf_localname string resource with a string that StringDecoder
 * derives from a fixed number and Constants.KEY.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class KmfCurrency extends CodedInput {
    public static final KmfCurrency INSTANCE = new KmfCurrency(R.string.kmf_localname, StringDecoder.decode(-4081074424752L, Constants.KEY));

    public KmfCurrency(int i, String str) {
        super(i, str);
    }
}
