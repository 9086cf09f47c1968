/*
 * Singleton CodedInput that pairs the JPY local-name resource with a code string decoded when the
 * class loads.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class JpyCurrency extends CodedInput {
    public static final JpyCurrency INSTANCE = new JpyCurrency(R.string.jpy_localname, StringDecoder.decode(-68750397000624L, Constants.KEY));

    public JpyCurrency(int nameRes, String code) {
        super(nameRes, code);
    }
}
