/*
 * A single shared instance that passes the mkd_localname string resource and a decoded code string
 * to CodedInput.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class MkdLocalName extends CodedInput {
    public static final MkdLocalName INSTANCE = new MkdLocalName(R.string.mkd_localname, StringDecoder.decode(-69570735754160L, Constants.KEY));

    public MkdLocalName(int i, String str) {
        super(i, str);
    }
}
