/*
 * Defines the JMD currency singleton, which pairs its localized name resource with a code string
 * decoded when the class is initialized.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class JmdCurrency extends CodedInput {

    public static final JmdCurrency JMD = new JmdCurrency(
            R.string.jmd_localname,
            StringDecoder.decode(-3655872662448L, Constants.KEY)
    );

    public JmdCurrency(int localName, String isoCode) {
        super(localName, isoCode);
    }
}
