/*
 * Singleton CodedInput that pairs the gyd_localname string resource with a code produced by
 * StringDecoder.decode at class load.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class LocalizedDateName extends CodedInput {
    public static final LocalizedDateName INSTANCE = new LocalizedDateName(R.string.gyd_localname, StringDecoder.decode(-68784756738992L, Constants.KEY));

    public LocalizedDateName(int nameResId, String code) {
        super(nameResId, code);
    }
}
