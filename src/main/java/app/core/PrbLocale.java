/*
 * Exposes one shared instance, built at class load, that pairs a name resource with a code decoded
 * then; its constructor is private.
 */
package app.core;

import com.valdanex.cashreader.R;

/**
 * The PRB currency as its notes (ProbabilityTable) name it; not in the tree, written from that
 * caller. Its code is the hidden string that its definition ResourceTable names it by (the tree
 * holds no other id for it).
 */
public final class PrbLocale extends CodedInput {
    public static final PrbLocale instance = new PrbLocale(R.string.prb_localname, StringDecoder.decode(-679460326320L, Constants.KEY));

    private PrbLocale(int nameResId, String code) {
        super(nameResId, code);
    }
}
