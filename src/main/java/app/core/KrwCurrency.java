/*
 * Shared KRW currency entry pairing its local-name string resource with a code string decoded when
 * the class loads.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class KrwCurrency extends CodedInput {
    public static final KrwCurrency INSTANCE = new KrwCurrency(R.string.krw_localname, StringDecoder.decode(-3565678349232L, DecodeKeys.PRIMARY));

    public KrwCurrency(int i, String s) {
        super(i, s);
    }
}
