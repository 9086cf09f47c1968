/*
 * The single HKD currency constant, with its local-name resource and a code decoded once when the
 * class loads. The constructor is private, so instance is the only one.
 */
package app.core;

import com.valdanex.cashreader.R;

/**
 * The HKD currency as its notes (AmountPresets) name it; not in the tree, written from that
 * caller. Its code is the hidden string that its definition TranslationTable names it by (the tree
 * holds no other id for it).
 */
public final class CurrencyCode extends CodedInput {
    public static final CurrencyCode instance = new CurrencyCode(R.string.hkd_localname, StringDecoder.decode(-3866326059952L, Constants.KEY));

    private CurrencyCode(int nameResId, String code) {
        super(nameResId, code);
    }
}
