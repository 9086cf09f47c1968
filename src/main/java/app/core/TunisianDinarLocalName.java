/*
 * Single shared CodedInput holding the Tunisian dinar local-name string resource id and a fallback
 * string that StringDecoder produces from a constant and Constants.stringKey.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class TunisianDinarLocalName extends CodedInput {
    public static final TunisianDinarLocalName instance = new TunisianDinarLocalName(R.string.tnd_localname, StringDecoder.decode(-68767576869808L, Constants.stringKey));

    public TunisianDinarLocalName(int resId, String fallback) {
        super(resId, fallback);
    }
}
