/*
 * Provides one shared CodedInput instance that pairs a string resource id with text decoded once
 * at class load.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class ClpCurrency extends CodedInput {
    public static final ClpCurrency INSTANCE = new ClpCurrency(R.string.clp_localname, StringDecoder.decode(-3307980311472L, DecoderKeys.key));

    public ClpCurrency(int nameId, String text) {
        super(nameId, text);
    }
}
