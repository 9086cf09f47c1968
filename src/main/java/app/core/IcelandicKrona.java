/*
 * Exposes one shared CodedInput instance that pairs a string resource id with a code produced by
 * StringDecoder.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class IcelandicKrona extends CodedInput {
    public static final IcelandicKrona INSTANCE = new IcelandicKrona(
            R.string.isk_localname,
            StringDecoder.decode(-68183461317552L, Constants.key));

    public IcelandicKrona(int localName, String code) {
        super(localName, code);
    }
}
