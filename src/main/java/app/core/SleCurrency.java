/*
 * Exposes one shared currency instance built from a localized name resource and a string decoded
 * with the shared key.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class SleCurrency extends CodedInput {
    public static final SleCurrency INSTANCE = new SleCurrency(
            R.string.sle_localname, StringDecoder.decode(-3900685798320L, Constants.DECODE_KEY));

    public SleCurrency(int i, String s) {
        super(i, s);
    }
}
