/*
 * A singleton coded input that pairs the npr_localname string resource with a code that
 * StringDecoder produces from a fixed key.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class LocalNameNpr extends CodedInput {
    public static final LocalNameNpr instance = new LocalNameNpr(
            R.string.npr_localname,
            StringDecoder.decode(-2006605220784L, Constants.KEY)
    );

    public LocalNameNpr(int localNameResId, String code) {
        super(localNameResId, code);
    }
}
