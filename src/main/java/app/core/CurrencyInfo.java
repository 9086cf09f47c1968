/*
 * The single AED currency constant, AED, with its local-name resource and a code decoded when the
 * class loads. The private constructor keeps it the only instance.
 */
package app.core;

import com.valdanex.cashreader.R;

/**
 * The AED currency as its notes (AedDenominations) name it; not in the tree, written from that
 * caller. Its code is the hidden string that its definition AedCurrencyConfig names it by (the tree
 * holds no other id for it).
 */
public final class CurrencyInfo extends CodedInput {
    public static final CurrencyInfo AED = new CurrencyInfo(R.string.aed_localname, StringDecoder.decode(-2972972862384L, CurrencyStrings.encoded));

    private CurrencyInfo(int nameResId, String code) {
        super(nameResId, code);
    }
}
