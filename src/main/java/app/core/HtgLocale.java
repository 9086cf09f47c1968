/*
 * Passes a string resource id and a string to CodedInput; DEFAULT uses htg_localname and a value
 * produced by StringDecoder.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class HtgLocale extends CodedInput {
    public static final HtgLocale DEFAULT = new HtgLocale(R.string.htg_localname, StringDecoder.decode(-68423979486128L, Constants.KEY));

    public HtgLocale(int i, String str) {
        super(i, str);
    }
}
