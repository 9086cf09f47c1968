/*
 * Singleton CodedInput that pairs the NZD local-name resource with a code string decoded when the
 * class loads.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class NzdCurrency extends CodedInput {
    public static final NzdCurrency INSTANCE = new NzdCurrency(R.string.nzd_localname, StringDecoder.decode(-1126136925104L, Constants.KEY));

    public NzdCurrency(int nameRes, String code) {
        super(nameRes, code);
    }
}
