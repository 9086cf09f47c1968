/*
 * Holds one shared CodedInput instance built from a string resource id and text decoded at class
 * load.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class MyrCurrency extends CodedInput {
    public static final MyrCurrency INSTANCE = new MyrCurrency(R.string.myr_localname, StringDecoder.decode(-3703117302704L, DecoderKeys.key));

    public MyrCurrency(int nameId, String text) {
        super(nameId, text);
    }
}
