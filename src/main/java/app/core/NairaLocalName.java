/*
 * Single shared CodedInput holding the Naira local-name string resource id and a fallback string
 * that StringDecoder produces from a constant and Constants.stringKey.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class NairaLocalName extends CodedInput {
    public static final NairaLocalName instance = new NairaLocalName(R.string.ngn_localname, StringDecoder.decode(-992992938928L, Constants.stringKey));

    public NairaLocalName(int resId, String fallback) {
        super(resId, fallback);
    }
}
