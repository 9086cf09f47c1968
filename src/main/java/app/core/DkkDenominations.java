/*
 * Defines five banknote specs from 50 to 1000, each with a tier level, short and full word string
 * resources and DanishKrone.DKK, and collects them in an integer-keyed map. Only the 50 and 100
 * specs pass true as the final flag.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class DkkDenominations {
    public static final OutputSpec fifty = new OutputSpec(50.0F, TierLevel.FIRST,
            R.string.dkk_50_word,
            R.string.dkk_50_word_full,
            DanishKrone.DKK, true);
    public static final OutputSpec hundred = new OutputSpec(100.0F, TierLevel.SECOND,
            R.string.dkk_100_word,
            R.string.dkk_100_word_full,
            DanishKrone.DKK, true);
    public static final OutputSpec twoHundred = new OutputSpec(200.0F, TierLevel.THIRD,
            R.string.dkk_200_word,
            R.string.dkk_200_word_full,
            DanishKrone.DKK, false);
    public static final OutputSpec fiveHundred = new OutputSpec(500.0F, TierLevel.FOURTH,
            R.string.dkk_500_word,
            R.string.dkk_500_word_full,
            DanishKrone.DKK, false);
    public static final OutputSpec thousand = new OutputSpec(1000.0F, TierLevel.FIFTH,
            R.string.dkk_1000_word,
            R.string.dkk_1000_word_full,
            DanishKrone.DKK, false);

    public static final IntRange2 layout = new IntRange2(7, 28);
    /**
     * Keys are positions 1 to 5, not amounts: 1 is hundred, 2 thousand, 3 twoHundred, 4 fifty and
     * 5 fiveHundred.
     */
    public static final HashMap byValue = MapFactory.fromPairs(
        new Pair[]{new Pair<>(1, hundred),
                   new Pair<>(2, thousand),
                   new Pair<>(3, twoHundred),
                   new Pair<>(4, fifty),
                   new Pair<>(5, fiveHundred)
    });
}
