/*
 * Defines the single XAF locale instance from its name resource and a string produced by
 * StringDecoder.
 */
package app.core;

import com.valdanex.cashreader.R;

/** XAF currency locale. */
public final class XafLocale extends CodedInput {
    public static final XafLocale instance = new XafLocale(R.string.xaf_localname, StringDecoder.decode(-68509878832048L, Constants.KEY));

    public XafLocale(int i, String str) {
        super(i, str);
    }
}
