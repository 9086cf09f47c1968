/*
 * Holds one shared TierGroup, named by the KGS local-name string resource, whose code is decoded
 * once at class initialisation from a constant and a key.
 */
package app.core;

import com.valdanex.cashreader.R;

/**
 * The KGS currency as its notes (WordCountTiers3) name it; not in the tree, written from that
 * caller. Its code is the hidden string that its definition KgsLocale names it by (the tree holds no
 * other id for it).
 */
public final class TierGroup extends CodedInput {
    public static final TierGroup instance = new TierGroup(R.string.kgs_localname, StringDecoder.decode(-68677382556592L, Constants.key));

    private TierGroup(int nameResId, String code) {
        super(nameResId, code);
    }
}
