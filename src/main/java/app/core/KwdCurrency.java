/*
 * Publishes one shared CodedInput instance that pairs the kwd_localname string resource with a
 * value decoded from Constants.keyMaterial.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class KwdCurrency extends CodedInput {
    public static final KwdCurrency INSTANCE = new KwdCurrency(R.string.kwd_localname, EncodedStrings.decode(-2857008745392L, Constants.keyMaterial));
    
    public KwdCurrency(int nameId, String value) {
        super(nameId, value);
    }
}
