/*
 * Declares one shared CodedInput constant that pairs a string resource with a parameter key
 * decoded once when the class loads.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class LocalNameLabel extends CodedInput {

    // Static attributes.

    public static final LocalNameLabel LOCAL_NAME = new LocalNameLabel(R.string.afn_localname, StringDecoder.decode(-1108957055920L, Constants.stringKey));

    // Public.

    public LocalNameLabel(int resId, String paramKey) {
        super(resId, paramKey);
    }
}
