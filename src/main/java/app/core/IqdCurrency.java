/*
 * Holds one shared CodedInput instance built from a string resource id and text decoded at class
 * load.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class IqdCurrency extends CodedInput {
    public static final IqdCurrency INSTANCE = new IqdCurrency(R.string.iqd_localname, StringDecoder.decode(-4300117756848L, DecoderKeys.key));

    public IqdCurrency(int nameId, String text) {
        super(nameId, text);
    }
}
