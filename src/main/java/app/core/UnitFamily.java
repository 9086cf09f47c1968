/*
 * Holds one shared UnitFamily, named by the DZD local-name string resource, whose code is decoded
 * once at class initialisation from a constant and a key.
 */
package app.core;

import com.valdanex.cashreader.R;

/**
 * The DZD currency as its notes (UnitTable) name it; not in the tree, written from that caller.
 * Its code is the hidden string that its definition DzdCategory names it by (the tree holds no
 * other id for it).
 */
public final class UnitFamily extends CodedInput {
    public static final UnitFamily DEFAULT = new UnitFamily(R.string.dzd_localname, StringDecoder.decode(-3484073970608L, Constants.KEY));

    private UnitFamily(int nameResId, String code) {
        super(nameResId, code);
    }
}
