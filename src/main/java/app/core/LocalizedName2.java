/*
 * Coded input tied to a name resource; DEFAULT pairs the local-name string resource with a value
 * decoded once, when the class loads.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class LocalizedName2 extends CodedInput {
    public static final LocalizedName2 DEFAULT = new LocalizedName2(R.string.amd_localname, StringDecoder.decode(-1302230584240L, Constants.KEY));

    public LocalizedName2(int nameResId, String value) {
        super(nameResId, value);
    }
}
