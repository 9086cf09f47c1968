/*
 * Provides the single UAH label, built once at class load from a string resource id and a
 * StringDecoder-decoded value.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class UahLabel extends CodedInput {
    public static final UahLabel UAH = new UahLabel(R.string.uah_localname, StringDecoder.decode(-68557123472304L, Constants.decoderKey));

    public UahLabel(int localName, String value) {
        super(localName, value);
    }
}
