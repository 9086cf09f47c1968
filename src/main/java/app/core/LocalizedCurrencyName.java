/*
 * Singleton CodedInput that pairs the bhd_localname string resource with a code produced by
 * StringDecoder.decode at class load.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class LocalizedCurrencyName extends CodedInput {
    public static final LocalizedCurrencyName INSTANCE = new LocalizedCurrencyName(R.string.bhd_localname, StringDecoder.decode(-69708174707632L, Constants.KEY));

    public LocalizedCurrencyName(int nameResId, String code) {
        super(nameResId, code);
    }
}
