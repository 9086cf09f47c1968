/*
 * A single shared instance that passes the sdg_localname string resource and a decoded code string
 * to CodedInput.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class SdgLocalName extends CodedInput {
    public static final SdgLocalName INSTANCE = new SdgLocalName(R.string.sdg_localname, StringDecoder.decode(-116819610544L, Constants.KEY));

    public SdgLocalName(int i, String str) {
        super(i, str);
    }
}
