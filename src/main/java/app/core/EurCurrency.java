/*
 * Publishes one shared CodedInput instance that pairs the eur_localname string resource with a
 * value decoded from Constants.keyMaterial.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class EurCurrency extends CodedInput {
    public static final EurCurrency INSTANCE = new EurCurrency(R.string.eur_localname, EncodedStrings.decode(-3179131292592L, Constants.keyMaterial));
    
    public EurCurrency(int nameId, String value) {
        super(nameId, value);
    }
}
