/*
 * Singleton CodedInput that pairs the CZK local-name resource with a code string decoded when the
 * class loads.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class CzkCurrency extends CodedInput {
    public static final CzkCurrency INSTANCE = new CzkCurrency(R.string.czk_localname, StringDecoder.decode(-3574268283824L, Constants.KEY));

    public CzkCurrency(int nameRes, String code) {
        super(nameRes, code);
    }
}
