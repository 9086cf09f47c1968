/*
 * Builds three IEP amount specs, 5, 10 and 20, with tier levels and short and full string
 * resources. It indexes them by code together with specs owned by BaseTiers and ExtendedTiers, and
 * IEP_RANGE is a fixed pair of bounds.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class IepTiers {

    public static final OutputSpec IEP_5;
    public static final OutputSpec IEP_10;
    public static final OutputSpec IEP_20;
    public static final IntRange2 IEP_RANGE;
    public static final HashMap IEP_BY_CODE;

    static {
        IepCurrency currency;
        // Currency is assigned inside the first call, so all three tiers share
        // IepCurrency.INSTANCE; only the two lowest pass true.
        IEP_5 = new OutputSpec(5.0f, TierLevel.FIRST, R.string.iep_5_word, R.string.iep_5_word_full, currency = IepCurrency.INSTANCE, true);
        IEP_10 = new OutputSpec(10.0f, TierLevel.SECOND, R.string.iep_10_word, R.string.iep_10_word_full, currency, true);
        IEP_20 = new OutputSpec(20.0f, TierLevel.THIRD, R.string.iep_20_word, R.string.iep_20_word_full, currency, false);
        IEP_RANGE = new IntRange2(14, 28);
        // Codes 2 to 5 and 9 to 13 reuse other classes' specs, whose static initializers run first
        // on access. The local specs take codes 6 to 8 in text order (10, 20, 5), and code 1 has
        // no entry.
        IEP_BY_CODE = MapFactory.mapOf(
                new Pair<>(2, BaseTiers.TIER_2),
                new Pair<>(3, BaseTiers.TIER_3),
                new Pair<>(4, BaseTiers.TIER_4),
                new Pair<>(5, BaseTiers.TIER_5),
                new Pair<>(6, IEP_10),
                new Pair<>(7, IEP_20),
                new Pair<>(8, IEP_5),
                new Pair<>(9, ExtendedTiers.EXT_9),
                new Pair<>(10, ExtendedTiers.EXT_10),
                new Pair<>(11, ExtendedTiers.EXT_11),
                new Pair<>(12, ExtendedTiers.EXT_12),
                new Pair<>(13, ExtendedTiers.EXT_13));
    }
}
