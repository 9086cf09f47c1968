/*
 * Defines the NOK currency singleton, which pairs its localized name resource with a code string
 * decoded when the class is initialized.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class NokCurrency extends CodedInput {

    public static final NokCurrency NOK = new NokCurrency(
            R.string.nok_localname,
            StringDecoder.decode(-1070302350256L, Constants.KEY)
    );

    public NokCurrency(int localName, String isoCode) {
        super(localName, isoCode);
    }
}
