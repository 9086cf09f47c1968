/*
 * Holds one shared CodedInput built from a localized-name string resource and a string decoded
 * with Constants.key.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class BynUnit extends CodedInput {
    public static final BynUnit instance = new BynUnit(R.string.byn_localname, StringDecoder.decode(-69317332683696L, Constants.key));

    public BynUnit(int i, String str) {
        super(i, str);
    }
}
