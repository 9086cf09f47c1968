/*
 * Singleton currency definition for the Maldivian rufiyaa, built from its localized name resource
 * and an encoded code.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class RufiyaaCurrency extends CodedInput {
    public static final RufiyaaCurrency INSTANCE;

    static {
        INSTANCE = new RufiyaaCurrency(R.string.mvr_localname,
                StringDecoder.decode(-1809036725168L, Constants.KEY));
    }

    public RufiyaaCurrency(int nameResId, String encodedCode) {
        super(nameResId, encodedCode);
    }
}
