/*
 * Exposes one shared currency instance built from a localized name resource and a string decoded
 * with the shared key.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class MurCurrency extends CodedInput {
    public static final MurCurrency INSTANCE = new MurCurrency(
            R.string.mur_localname, StringDecoder.decode(-3518433708976L, Constants.DECODE_KEY));

    public MurCurrency(int i, String s) {
        super(i, s);
    }
}
