/*
 * Holds one shared Rsd instance, built from a localized name resource and a decoded string.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class Rsd extends CodedInput {
    public static final Rsd RSD = new Rsd(R.string.rsd_localname, StringDecoder.decode(-1727432346544L, DecodeKeys.KEY));

    public Rsd(int z, String str) {
        super(z, str);
    }
}
