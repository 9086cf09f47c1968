/*
 * A single shared instance pairing the cny_localname string resource with a string decoded by
 * StringDecoder under Constants.key.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class CnyCurrencyName extends CodedInput {

    public static final CnyCurrencyName DEFAULT = new CnyCurrencyName(R.string.cny_localname, StringDecoder.decode(-1925000842160L, Constants.key));

    public CnyCurrencyName(int i, String str) {
        super(i, str);
    }
}
