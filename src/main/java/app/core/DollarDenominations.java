/*
 * Defines seven UsdCurrency note specs of 1, 2, 5, 10, 20, 50 and 100, with tiers FIRST to SEVENTH
 * in value order. Each spec has a short and a full word resource and a flag that is true only for
 * 1, 2 and 5.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class DollarDenominations {
    public static final OutputSpec DEFAULT = new OutputSpec(1.0f, TierLevel.FIRST, R.string.usd_1_word, R.string.usd_1_word_full, UsdCurrency.INSTANCE, true);
    public static final OutputSpec INSTRUCTION = new OutputSpec(2.0f, TierLevel.SECOND, R.string.usd_2_word, R.string.usd_2_word_full, UsdCurrency.INSTANCE, true);
    public static final OutputSpec DECIMAL = new OutputSpec(5.0f, TierLevel.THIRD, R.string.usd_5_word, R.string.usd_5_word_full, UsdCurrency.INSTANCE, true);
    public static final OutputSpec ARGUMENT = new OutputSpec(10.0f, TierLevel.FOURTH, R.string.usd_10_word, R.string.usd_10_word_full, UsdCurrency.INSTANCE, false);
    public static final OutputSpec ASSERTION = new OutputSpec(20.0f, TierLevel.FIFTH, R.string.usd_20_word, R.string.usd_20_word_full, UsdCurrency.INSTANCE, false);
    public static final OutputSpec FAMILY = new OutputSpec(50.0f, TierLevel.SIXTH, R.string.usd_50_word, R.string.usd_50_word_full, UsdCurrency.INSTANCE, false);
    public static final OutputSpec ADVENTURE = new OutputSpec(100.0f, TierLevel.SEVENTH, R.string.usd_100_word, R.string.usd_100_word_full, UsdCurrency.INSTANCE, false);
    /**
     * Holds the pair 9 and 28 as an InsertionHandling3.
     */
    public static final InsertionHandling3 RANGE = new InsertionHandling3(9, 28);
    /**
     * Codes run from 2 to 8 but not in value order: 2 gives 1, 3 gives 10, 4 gives 100, 5 gives 2,
     * 6 gives 20, 7 gives 5 and 8 gives 50. Code 1 or any other code returns null from
     * HashMap.get.
     */
    public static final HashMap BY_CODE = MapFactory.hashMapOf(new Pair[]{new Pair<>(2, DEFAULT), new Pair<>(3, ARGUMENT), new Pair<>(4, ADVENTURE), new Pair<>(5, INSTRUCTION), new Pair<>(6, ASSERTION), new Pair<>(7, DECIMAL), new Pair<>(8, FAMILY)});
}
