/*
 * Holds the single AWG currency instance, built from its localized name resource and a code
 * decoded by StringDecoder when the class loads.
 */
package app.core;

import com.valdanex.cashreader.R;

/**
 * The AWG currency as its notes (AwgDenominations) name it; not in the tree, written from that
 * caller. Its code is the hidden string that its definition AwgCurrencyConfig names it by (the tree
 * holds no other id for it).
 */
public final class AwgCurrency extends CodedInput {
    public static final AwgCurrency INSTANCE = new AwgCurrency(R.string.awg_localname, StringDecoder.decode(-2895663451056L, CurrencyStrings.encoded));

    /**
     * Private, so INSTANCE is the only object of this type.
     */
    private AwgCurrency(int nameResId, String code) {
        super(nameResId, code);
    }
}
