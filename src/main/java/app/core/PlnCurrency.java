/*
 * Shared PLN currency entry pairing its local-name string resource with a code string decoded when
 * the class loads.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class PlnCurrency extends CodedInput {
    public static final PlnCurrency INSTANCE = new PlnCurrency(R.string.pln_localname, StringDecoder.decode(-69489131375536L, DecodeKeys.PRIMARY));

    public PlnCurrency(int i, String s) {
        super(i, s);
    }
}
