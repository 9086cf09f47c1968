/*
 * Defines six MYR denomination specs and a lookup from integer code to spec. Each spec holds a
 * value, a tier, a short and a full string resource, and the currency.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class CurrencyDenominations5 {

    /**
     * Tiers rise with value from FIRST to SIXTH, and only this denomination passes true as the
     * final argument.
     */
    public static final OutputSpec denomination1 = new OutputSpec(
            1.0F, TierLevel.FIRST, R.string.myr_1_word, R.string.myr_1_word_full, MyrCurrency.INSTANCE, true);

    public static final OutputSpec denomination5 = new OutputSpec(
            5.0F, TierLevel.SECOND, R.string.myr_5_word, R.string.myr_5_word_full, MyrCurrency.INSTANCE, false);

    public static final OutputSpec denomination10 = new OutputSpec(
            10.0F, TierLevel.THIRD, R.string.myr_10_word, R.string.myr_10_word_full, MyrCurrency.INSTANCE, false);

    public static final OutputSpec denomination20 = new OutputSpec(
            20.0F, TierLevel.FOURTH, R.string.myr_20_word, R.string.myr_20_word_full, MyrCurrency.INSTANCE, false);

    public static final OutputSpec denomination50 = new OutputSpec(
            50.0F, TierLevel.FIFTH, R.string.myr_50_word, R.string.myr_50_word_full, MyrCurrency.INSTANCE, false);

    public static final OutputSpec denomination100 = new OutputSpec(
            100.0F, TierLevel.SIXTH, R.string.myr_100_word, R.string.myr_100_word_full, MyrCurrency.INSTANCE, false);

    public static final IntRange2 sizeRange = new IntRange2(8, 28);

    /**
     * Codes 2 to 7 follow the string order of the values "1", "10", "100", "20", "5", "50", not
     * numeric order. For example, code 4 is 100 and code 6 is 5. Codes outside 2 to 7 have no
     * entry.
     */
    public static final HashMap<Integer, OutputSpec> denominationByCode =
            MapFactory.of(
                    new Pair(2, denomination1),
                    new Pair(3, denomination10),
                    new Pair(4, denomination100),
                    new Pair(5, denomination20),
                    new Pair(6, denomination5),
                    new Pair(7, denomination50)
            );

}
