/*
 * Exposes one shared currency instance built from a localized name resource and a string decoded
 * with the shared key.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class IepCurrency extends CodedInput {
    public static final IepCurrency INSTANCE = new IepCurrency(
            R.string.iep_localname, StringDecoder.decode(-1757497117616L, Constants.DECODE_KEY));

    public IepCurrency(int i, String s) {
        super(i, s);
    }
}
