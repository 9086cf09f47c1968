/*
 * Defines seven OutputSpec levels, each pairing an amount with a tier, two string resources and
 * the shared LocalizedDateName. It indexes them by integer code in a map and also exposes a 9 to
 * 28 range.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class WordGoalLevels {

    /**
     * Only the 20 and 50 levels pass true as the final flag; all the others pass false.
     */
    public static final OutputSpec word20Level = new OutputSpec((float) 20, TierLevel.FIRST, R.string.gyd_20_word, R.string.gyd_20_word_full, LocalizedDateName.INSTANCE, true);
    public static final OutputSpec word50Level = new OutputSpec((float) 50, TierLevel.SECOND, R.string.gyd_50_word, R.string.gyd_50_word_full, LocalizedDateName.INSTANCE, true);
    public static final OutputSpec word100Level = new OutputSpec((float) 100, TierLevel.THIRD, R.string.gyd_100_word, R.string.gyd_100_word_full, LocalizedDateName.INSTANCE, false);
    public static final OutputSpec word500Level = new OutputSpec((float) 500, TierLevel.FOURTH, R.string.gyd_500_word, R.string.gyd_500_word_full, LocalizedDateName.INSTANCE, false);
    public static final OutputSpec word1000Level = new OutputSpec((float) 1000, TierLevel.FIFTH, R.string.gyd_1000_word, R.string.gyd_1000_word_full, LocalizedDateName.INSTANCE, false);
    public static final OutputSpec word2000Level = new OutputSpec((float) 2000, TierLevel.SIXTH, R.string.gyd_2000_word, R.string.gyd_2000_word_full, LocalizedDateName.INSTANCE, false);
    public static final OutputSpec word5000Level = new OutputSpec((float) 5000, TierLevel.SEVENTH, R.string.gyd_5000_word, R.string.gyd_5000_word_full, LocalizedDateName.INSTANCE, false);
    public static final IntRange2 wordRange = new IntRange2(9, 28);
    /**
     * Codes 2 to 8 do not follow amount order: 4 maps to 20, 6 to 50, 2 to 100, 7 to 500, 3 to
     * 1000, 5 to 2000 and 8 to 5000.
     */
    public static final HashMap levelsByCode = MapFactory.of(new Pair[]{new Pair(2, word100Level), new Pair(3, word1000Level), new Pair(4, word20Level), new Pair(5, word2000Level), new Pair(6, word50Level), new Pair(7, word500Level), new Pair(8, word5000Level)});

}
