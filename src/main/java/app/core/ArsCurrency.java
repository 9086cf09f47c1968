/*
 * Publishes one shared CodedInput instance that pairs the ars_localname string resource with a
 * value decoded from Constants.keyMaterial.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class ArsCurrency extends CodedInput {
    public static final ArsCurrency INSTANCE = new ArsCurrency(R.string.ars_localname, EncodedStrings.decode(-649395555248L, Constants.keyMaterial));
    
    public ArsCurrency(int nameId, String value) {
        super(nameId, value);
    }
}
