/*
 * Exposes one shared CodedInput instance that pairs a string resource id with a code produced by
 * StringDecoder, for use by callers.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class NicaraguanCordoba extends CodedInput {
    public static final NicaraguanCordoba INSTANCE = new NicaraguanCordoba(
            R.string.nio_localname,
            StringDecoder.decode(-3883505929136L, Constants.key));

    public NicaraguanCordoba(int localName, String code) {
        super(localName, code);
    }
}
