/*
 * Exposes one shared instance made when the class loads, holding a name resource and a code
 * decoded then; the private constructor keeps DEFAULT the only instance, so checks by identity
 * against it hold.
 */
package app.core;

import com.valdanex.cashreader.R;

/**
 * The MOP currency as its notes (WordCountTiers4, which calls it `Language`, a class of another
 * role) name it; not in the tree, written from that caller. Its code is the hidden string that its
 * definition MopConfig names it by: the app saves a definition's name and finds the currency by
 * its code, so the two are one value.
 */
public final class MopCurrency extends CodedInput {
    public static final MopCurrency DEFAULT = new MopCurrency(R.string.mop_localname, StringDecoder.decode(-2826943974320L, DecodeKeys.defaultKey));

    private MopCurrency(int nameResId, String code) {
        super(nameResId, code);
    }
}
