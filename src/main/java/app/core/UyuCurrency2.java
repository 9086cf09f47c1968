/*
 * Singleton entry that pairs the uyu_localname string resource with a string that StringDecoder
 * derives from a fixed number and Constants.KEY.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class UyuCurrency2 extends CodedInput {
    public static final UyuCurrency2 INSTANCE = new UyuCurrency2(R.string.uyu_localname, StringDecoder.decode(-1856281365424L, Constants.KEY));

    public UyuCurrency2(int i, String str) {
        super(i, str);
    }
}
