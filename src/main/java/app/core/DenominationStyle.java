/*
 * The single MDL currency constant, DEFAULT, with its local-name resource and a code decoded once
 * when the class loads. The private constructor allows no other instance.
 */
package app.core;

import com.valdanex.cashreader.R;

/**
 * The MDL currency as its notes (CurrencyDenominations2) name it; not in the tree, written from
 * that caller. Its code is the hidden string that its definition LocaleSettings names it by (the tree holds no
 * other id for it).
 */
public final class DenominationStyle extends CodedInput {
    public static final DenominationStyle DEFAULT = new DenominationStyle(R.string.mdl_localname, StringDecoder.decode(-68570008374192L, Constants.encodedStrings));

    private DenominationStyle(int nameResId, String code) {
        super(nameResId, code);
    }
}
