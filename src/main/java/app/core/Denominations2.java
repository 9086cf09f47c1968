/*
 * Defines eight banknote specs with face values from 1 to 1000, each tied to a tier level, short
 * and full word string resources and NgultrumLocale.INSTANCE, and registers them in an
 * integer-keyed map. Only the 1 and 5 specs pass true as the final flag. Static fields initialise
 * in textual order, so every spec exists before the map that references it is built.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class Denominations2 {
    public static final OutputSpec one = new OutputSpec(1.0F, TierLevel.FIRST,
            R.string.btn_1_word,
            R.string.btn_1_word_full,
            NgultrumLocale.INSTANCE, true);
    public static final OutputSpec five = new OutputSpec(5.0F, TierLevel.SECOND,
            R.string.btn_5_word,
            R.string.btn_5_word_full,
            NgultrumLocale.INSTANCE, true);
    public static final OutputSpec ten = new OutputSpec(10.0F, TierLevel.THIRD,
            R.string.btn_10_word,
            R.string.btn_10_word_full,
            NgultrumLocale.INSTANCE, false);
    public static final OutputSpec twenty = new OutputSpec(20.0F, TierLevel.FOURTH,
            R.string.btn_20_word,
            R.string.btn_20_word_full,
            NgultrumLocale.INSTANCE, false);
    public static final OutputSpec fifty = new OutputSpec(50.0F, TierLevel.FIFTH,
            R.string.btn_50_word,
            R.string.btn_50_word_full,
            NgultrumLocale.INSTANCE, false);
    public static final OutputSpec hundred = new OutputSpec(100.0F, TierLevel.SIXTH,
            R.string.btn_100_word,
            R.string.btn_100_word_full,
            NgultrumLocale.INSTANCE, false);
    public static final OutputSpec fiveHundred = new OutputSpec(500.0F, TierLevel.SEVENTH,
            R.string.btn_500_word,
            R.string.btn_500_word_full,
            NgultrumLocale.INSTANCE, false);
    public static final OutputSpec thousand = new OutputSpec(1000.0F, TierLevel.EIGHTH,
            R.string.btn_1000_word,
            R.string.btn_1000_word_full,
            NgultrumLocale.INSTANCE, false);

    public static final IntRange2 layout = new IntRange2(10, 28);
    /**
     * Keys 1 to 8 do not follow face value: 1 is one, 2 ten, 3 hundred, 4 thousand, 5 twenty, 6
     * five, 7 fifty and 8 fiveHundred, so lookups must use these keys rather than amounts.
     */
    public static final HashMap byIndex = MapFactory.fromPairs(
        new Pair[]{new Pair<>(1, one),
                   new Pair<>(2, ten),
                   new Pair<>(3, hundred),
                   new Pair<>(4, thousand),
                   new Pair<>(5, twenty),
                   new Pair<>(6, five),
                   new Pair<>(7, fifty),
                   new Pair<>(8, fiveHundred)
    });
}
