/*
 * Exposes one shared currency instance built from a localized name resource and a string decoded
 * with the shared key.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class CadCurrency extends CodedInput {
    public static final CadCurrency INSTANCE = new CadCurrency(
            R.string.cad_localname, StringDecoder.decode(-2942908091312L, Constants.DECODE_KEY));

    public CadCurrency(int i, String s) {
        super(i, s);
    }
}
