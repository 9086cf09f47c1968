/*
 * Defines the single QAR locale instance from its name resource and a string produced by
 * StringDecoder.
 */
package app.core;

import com.valdanex.cashreader.R;

/** QAR currency locale. */
public final class QarLocale extends CodedInput {
    public static final QarLocale instance = new QarLocale(R.string.qar_localname, StringDecoder.decode(-297208236976L, Constants.KEY));

    public QarLocale(int i, String str) {
        super(i, str);
    }
}
