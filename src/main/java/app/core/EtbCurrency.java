/*
 * Shared ETB currency entry pairing its local-name string resource with a code string decoded when
 * the class loads.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class EtbCurrency extends CodedInput {
    public static final EtbCurrency INSTANCE = new EtbCurrency(R.string.etb_localname, StringDecoder.decode(-3784721681328L, DecodeKeys.PRIMARY));

    public EtbCurrency(int i, String s) {
        super(i, s);
    }
}
