package app.core;

import com.valdanex.cashreader.R;

public final class ThbCurrency extends CodedInput {
    /**
     * Holds one shared CodedInput instance built from a string resource id and text decoded at
     * class load.
     */
    public static final ThbCurrency INSTANCE = new ThbCurrency(R.string.thb_localname, StringDecoder.decode(-68870656084912L, DecoderKeys.key));

    public ThbCurrency(int nameId, String text) {
        super(nameId, text);
    }
}
