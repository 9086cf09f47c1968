/*
 * Defines seven tiers as OutputSpec constants for the values 1, 5, 10, 50, 100, 200 and 500. Each
 * carries a TierLevel, short and full word string resources, the QarLocale instance and a flag
 * that is true only for 1 and 5. gridSize holds the pair 9 and 28, and tiersByCode maps the
 * integer codes 2 to 8 to these tiers.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class TierConfig {
    public static final OutputSpec TIER_1;
    public static final OutputSpec TIER_5;
    public static final OutputSpec TIER_10;
    public static final OutputSpec TIER_50;
    public static final OutputSpec TIER_100;
    public static final OutputSpec TIER_200;
    public static final OutputSpec TIER_500;
    public static final IntRange2 gridSize;
    public static final HashMap tiersByCode;

    static {
        TIER_1 = new OutputSpec(1.0f, TierLevel.FIRST, R.string.qar_1_word, R.string.qar_1_word_full, QarLocale.instance, true);
        TIER_5 = new OutputSpec(5.0f, TierLevel.SECOND, R.string.qar_5_word, R.string.qar_5_word_full, QarLocale.instance, true);
        TIER_10 = new OutputSpec(10.0f, TierLevel.THIRD, R.string.qar_10_word, R.string.qar_10_word_full, QarLocale.instance, false);
        TIER_50 = new OutputSpec(50.0f, TierLevel.FOURTH, R.string.qar_50_word, R.string.qar_50_word_full, QarLocale.instance, false);
        TIER_100 = new OutputSpec(100.0f, TierLevel.FIFTH, R.string.qar_100_word, R.string.qar_100_word_full, QarLocale.instance, false);
        TIER_200 = new OutputSpec(200.0f, TierLevel.SIXTH, R.string.qar_200_word, R.string.qar_200_word_full, QarLocale.instance, false);
        TIER_500 = new OutputSpec(500.0f, TierLevel.SEVENTH, R.string.qar_500_word, R.string.qar_500_word_full, QarLocale.instance, false);
        gridSize = new IntRange2(9, 28);
        // Codes do not follow value order. 2 maps to 1, 3 to 10, 4 to 100, 5 to 200, 6 to 5, 7 to
        // 50 and 8 to 500, so tiers must be looked up through this map and not worked out from the
        // code.
        tiersByCode = MapFactory.fromPairs(new Pair[] { new Pair<Integer, OutputSpec>(2, TierConfig.TIER_1), new Pair<Integer, OutputSpec>(3, TierConfig.TIER_10), new Pair<Integer, OutputSpec>(4, TierConfig.TIER_100), new Pair<Integer, OutputSpec>(5, TierConfig.TIER_200), new Pair<Integer, OutputSpec>(6, TierConfig.TIER_5), new Pair<Integer, OutputSpec>(7, TierConfig.TIER_50), new Pair<Integer, OutputSpec>(8, TierConfig.TIER_500) });
    }
}
