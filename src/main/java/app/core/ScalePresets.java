/*
 * Holds fixed OutputSpec presets for six values from 20 to 5000. Each preset is tied to a tier
 * level and to a short and a full string resource. The class also holds a range of 8 to 28 and a
 * lookup from integer code to preset. Only the 20 and 50 presets carry a true flag.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class ScalePresets {

    public static final IntRange2 scaleRange = new IntRange2(8, 28);

    // @formatter:off

    public static final OutputSpec twentyWords = new OutputSpec(20f, TierLevel.FIRST, R.string.lkr_20_word, R.string.lkr_20_word_full, Lkr.LKR, true);

    public static final OutputSpec fiftyWords = new OutputSpec(50f, TierLevel.SECOND, R.string.lkr_50_word, R.string.lkr_50_word_full, Lkr.LKR, true);

    public static final OutputSpec hundredWords = new OutputSpec(100f, TierLevel.THIRD, R.string.lkr_100_word, R.string.lkr_100_word_full, Lkr.LKR, false);

    public static final OutputSpec fiveHundredWords = new OutputSpec(500f, TierLevel.FOURTH, R.string.lkr_500_word, R.string.lkr_500_word_full, Lkr.LKR, false);

    public static final OutputSpec thousandWords = new OutputSpec(1000f, TierLevel.FIFTH, R.string.lkr_1000_word, R.string.lkr_1000_word_full, Lkr.LKR, false);

    public static final OutputSpec fiveThousandWords = new OutputSpec(5000f, TierLevel.SIXTH, R.string.lkr_5000_word, R.string.lkr_5000_word_full, Lkr.LKR, false);

    /**
     * Codes do not follow value order: code 2 maps to 100 and code 4 to 20. Codes 0, 1 and any
     * above 7 have no entry.
     */
    public static final HashMap<Integer, OutputSpec> tierByCode = MapFactory.mapOf(
            new Pair<>(2, hundredWords),
            new Pair<>(3, thousandWords),
            new Pair<>(4, twentyWords),
            new Pair<>(5, fiftyWords),
            new Pair<>(6, fiveHundredWords),
            new Pair<>(7, fiveThousandWords)
    );
}
