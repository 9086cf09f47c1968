/*
 * Holds one shared Xof instance, built from a localized name resource and a decoded string.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class Xof extends CodedInput {
    public static final Xof XOF = new Xof(R.string.xof_localname, StringDecoder.decode(-69132649089968L, DecodeKeys.KEY));

    public Xof(int z, String str) {
        super(z, str);
    }
}
