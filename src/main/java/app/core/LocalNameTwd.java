/*
 * A singleton coded input that pairs the twd_localname string resource with a code that
 * StringDecoder produces from a fixed key.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class LocalNameTwd extends CodedInput {
    public static final LocalNameTwd instance = new LocalNameTwd(
            R.string.twd_localname,
            StringDecoder.decode(-1010172808112L, Constants.KEY)
    );

    public LocalNameTwd(int localNameResId, String code) {
        super(localNameResId, code);
    }
}
