/*
 * Label type with one shared default instance, built from a string resource id and a decoded name
 * key.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class LocalLabel extends CodedInput {
    public static final LocalLabel defaultLabel;

    static {
        defaultLabel = new LocalLabel(R.string.syp_localname, StringDecoder.decode(-267143465904L, Constants.key));
    }

    public LocalLabel(int id, String nameKey) {
        super(id, nameKey);
    }
}
