/*
 * A single shared instance pairing the irr_localname string resource with a string decoded by
 * StringDecoder under Constants.key.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class IrrCurrencyName extends CodedInput {

    public static final IrrCurrencyName DEFAULT = new IrrCurrencyName(R.string.irr_localname, StringDecoder.decode(-4368837233584L, Constants.key));

    public IrrCurrencyName(int i, String str) {
        super(i, str);
    }
}
