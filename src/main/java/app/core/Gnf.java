/*
 * Holds one shared Gnf instance, built from a localized name resource and a decoded string.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class Gnf extends CodedInput {
    public static final Gnf GNF = new Gnf(R.string.gnf_localname, StringDecoder.decode(-1160496663472L, DecodeKeys.KEY));

    public Gnf(int z, String str) {
        super(z, str);
    }
}
