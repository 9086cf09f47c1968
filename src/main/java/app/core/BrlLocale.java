/*
 * Passes a string resource id and a string to CodedInput; DEFAULT uses brl_localname and a value
 * produced by StringDecoder.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class BrlLocale extends CodedInput {
    public static final BrlLocale DEFAULT = new BrlLocale(R.string.brl_localname, StringDecoder.decode(-3995175078832L, Constants.KEY));

    public BrlLocale(int i, String str) {
        super(i, str);
    }
}
