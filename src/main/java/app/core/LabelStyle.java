/*
 * Exposes one shared instance, built when the class loads, that pairs a name resource with a code
 * decoded then; the private constructor allows no other instance.
 */
package app.core;

import com.valdanex.cashreader.R;

/**
 * The OMR currency as its notes (OmrScale) name it; not in the tree, written from that caller. Its
 * code is the hidden string that its definition OmrLocale names it by (the tree holds no
 * other id for it).
 */
public final class LabelStyle extends CodedInput {
    public static final LabelStyle DEFAULT = new LabelStyle(R.string.omr_localname, StringDecoder.decode(-563496209328L, Constants.KEY));

    private LabelStyle(int nameResId, String code) {
        super(nameResId, code);
    }
}
