/*
 * Holds the single AUD currency instance, built from its localized name resource and a code
 * decoded by StringDecoder when the class loads.
 */
package app.core;

import com.valdanex.cashreader.R;

/**
 * The AUD currency as its notes (AudDenominations) name it; not in the tree, written from that
 * caller. Its code is the hidden string that its definition AudLocaleConfig names it by (the tree
 * holds no other id for it).
 */
public final class AudCurrency extends CodedInput {
    public static final AudCurrency INSTANCE = new AudCurrency(R.string.aud_localname, StringDecoder.decode(-1207741303728L, Constants.key));

    /**
     * Private, so INSTANCE is the only object of this type.
     */
    private AudCurrency(int nameResId, String code) {
        super(nameResId, code);
    }
}
