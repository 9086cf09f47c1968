/*
 * Currency input type for the Danish krone, with one shared DKK instance.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class DanishKrone extends CodedInput {
    /**
     * The label is decoded at class load from a numeric constant and the shared string key.
     */
    public static final DanishKrone DKK = new DanishKrone(R.string.dkk_localname, StringDecoder.decode(-2096799534000L, Constants.STRING_KEY));

    public DanishKrone(int iLocalNameRes, String iridLabel) {
        super(iLocalNameRes, iridLabel);
    }
}
