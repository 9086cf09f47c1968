/*
 * Shared UZS currency entry pairing its local-name string resource with a code string decoded when
 * the class loads.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class UzsCurrency2 extends CodedInput {
    public static final UzsCurrency2 INSTANCE = new UzsCurrency2(R.string.uzs_localname, StringDecoder.decode(-3161951423408L, DecodeKeys.PRIMARY));

    public UzsCurrency2(int i, String s) {
        super(i, s);
    }
}
