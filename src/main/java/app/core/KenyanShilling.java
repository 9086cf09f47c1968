/*
 * Currency input type for the Kenyan shilling, with one shared KES instance.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class KenyanShilling extends CodedInput {
    /**
     * The label is decoded at class load from a numeric constant and the shared string key.
     */
    public static final KenyanShilling KES = new KenyanShilling(R.string.kes_localname, StringDecoder.decode(-68930785627056L, Constants.STRING_KEY));

    public KenyanShilling(int iLocalNameRes, String iridLabel) {
        super(iLocalNameRes, iridLabel);
    }
}
