/*
 * Static table of seven output specs. Each spec ties an amount to a tier, two string resources, a
 * locale and a flag. The class also holds a map from codes to specs and an integer range.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class PresetTable {

    /**
     * The boolean flag is true only for the 2 and 5 entries; the tiers rise with the amount, FIRST
     * for 2 through SEVENTH for 200.
     */
    public static final OutputSpec WORD2 = new OutputSpec(2.0f, TierLevel.FIRST, R.string.brl_2_word, R.string.brl_2_word_full, BrlLocale.DEFAULT, true);
    public static final OutputSpec WORD5 = new OutputSpec(5.0f, TierLevel.SECOND, R.string.brl_5_word, R.string.brl_5_word_full, BrlLocale.DEFAULT, true);
    public static final OutputSpec WORD10 = new OutputSpec(10.0f, TierLevel.THIRD, R.string.brl_10_word, R.string.brl_10_word_full, BrlLocale.DEFAULT, false);
    public static final OutputSpec WORD20 = new OutputSpec(20.0f, TierLevel.FOURTH, R.string.brl_20_word, R.string.brl_20_word_full, BrlLocale.DEFAULT, false);
    public static final OutputSpec WORD50 = new OutputSpec(50.0f, TierLevel.FIFTH, R.string.brl_50_word, R.string.brl_50_word_full, BrlLocale.DEFAULT, false);
    public static final OutputSpec WORD100 = new OutputSpec(100.0f, TierLevel.SIXTH, R.string.brl_100_word, R.string.brl_100_word_full, BrlLocale.DEFAULT, false);
    public static final OutputSpec WORD200 = new OutputSpec(200.0f, TierLevel.SEVENTH, R.string.brl_200_word, R.string.brl_200_word_full, BrlLocale.DEFAULT, false);
    /**
     * Integer range from 9 to 28, kept alongside the specs.
     */
    public static final IntRange2 RANGE = new IntRange2(9, 28);
    /**
     * Codes 1 to 7 do not follow amount order: 1 maps to 10, 2 to 100 and 3 to 2. Lookups by code
     * must therefore go through this map, not the tier order.
     */
    public static final HashMap BY_CODE = MapFactory.ofEntries(new Pair[]{new Pair(1, WORD10), new Pair(2, WORD100), new Pair(3, WORD2), new Pair(4, WORD20), new Pair(5, WORD200), new Pair(6, WORD5), new Pair(7, WORD50)});
}
