package app.core;

import com.valdanex.cashreader.R;

/**
 * The BIF currency as its notes (BifLevels) name it; not in the tree, written from that caller.
 * Its code is the hidden string that its definition BifContainer names it by (the tree holds no
 * other id for it).
 */
public final class BifSource extends CodedInput {
    /**
     * Holds the single BIF currency instance, built from its localized name resource and a code
     * decoded by StringDecoder when the class loads.
     */
    public static final BifSource DEFAULT = new BifSource(R.string.bif_localname, StringDecoder.decode(-593560980400L, Constants.KEY));

    private BifSource(int nameResId, String code) {
        super(nameResId, code);
    }
}
