/*
 * Holds one shared Bbd instance, built from a localized name resource and a decoded string.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class Bbd extends CodedInput {
    public static final Bbd BBD = new Bbd(R.string.bbd_localname, StringDecoder.decode(-1680187706288L, DecodeKeys.KEY));

    public Bbd(int z, String str) {
        super(z, str);
    }
}
