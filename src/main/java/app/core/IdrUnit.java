/*
 * Holds one shared CodedInput built from a localized-name string resource and a string decoded
 * with Constants.key.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class IdrUnit extends CodedInput {
    public static final IdrUnit instance = new IdrUnit(R.string.idr_localname, StringDecoder.decode(-2779699334064L, Constants.key));

    public IdrUnit(int i, String str) {
        super(i, str);
    }
}
