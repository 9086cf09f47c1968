/*
 * Holds one shared SourceType, named by the SGD local-name string resource, whose code is decoded
 * once at class initialisation from a constant and a key.
 */
package app.core;

import com.valdanex.cashreader.R;

/**
 * The SGD currency as its notes (WordCountOptions) name it; not in the tree, written from that
 * caller. Its code is the hidden string that its definition DefaultLocaleConfig names it by (the tree holds no
 * other id for it).
 */
public final class SourceType extends CodedInput {
    public static final SourceType DEFAULT = new SourceType(R.string.sgd_localname, StringDecoder.decode(-68733217131440L, Constants.DEFAULT_KEY));

    private SourceType(int nameResId, String code) {
        super(nameResId, code);
    }
}
