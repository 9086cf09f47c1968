/*
 * A singleton coded input that pairs the jod_localname string resource with a code that
 * StringDecoder produces from a fixed key.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class LocalNameJod extends CodedInput {
    public static final LocalNameJod instance = new LocalNameJod(
            R.string.jod_localname,
            StringDecoder.decode(-4317297626032L, Constants.KEY)
    );

    public LocalNameJod(int localNameResId, String code) {
        super(localNameResId, code);
    }
}
