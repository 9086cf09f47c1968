/*
 * Exposes one shared CodedInput instance that pairs a string resource id with a code produced by
 * StringDecoder.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class TurkishLira extends CodedInput {
    public static final TurkishLira INSTANCE = new TurkishLira(
            R.string.try_localname,
            StringDecoder.decode(-1942180711344L, Constants.key));

    public TurkishLira(int localName, String code) {
        super(localName, code);
    }
}
