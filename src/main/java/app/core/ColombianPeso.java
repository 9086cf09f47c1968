/*
 * Exposes one shared CodedInput instance that pairs a string resource id with a code produced by
 * StringDecoder.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class ColombianPeso extends CodedInput {
    public static final ColombianPeso INSTANCE = new ColombianPeso(
            R.string.cop_localname,
            StringDecoder.decode(-1873461234608L, Constants.key));
    public ColombianPeso(int localName, String code) { super(localName, code); }
}
