/*
 * Defines the CRC currency singleton, which pairs its localized name resource with a code string
 * decoded when the class is initialized.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class CrcCurrency extends CodedInput {

    public static final CrcCurrency CRC = new CrcCurrency(
            R.string.crc_localname,
            StringDecoder.decode(-69188483664816L, Constants.KEY)
    );

    public CrcCurrency(int localName, String isoCode) {
        super(localName, isoCode);
    }
}
