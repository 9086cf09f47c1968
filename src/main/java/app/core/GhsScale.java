/*
 * Defines the eight GhsCurrency denominations, 1 to 200, as shared OutputSpec constants. Each
 * constant holds a face value, a tier, short and full string resources and a flag. levelsById
 * indexes these constants by integer id.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class GhsScale {

    /**
     * Only the 1 and 2 specs pass true as the final argument; every larger denomination passes
     * false.
     */
    public static final OutputSpec level1 = new OutputSpec(1f, TierLevel.FIRST, R.string.ghs_1_word, R.string.ghs_1_word_full, GhsCurrency.INSTANCE, true);
    public static final OutputSpec level2 = new OutputSpec(2f, TierLevel.SECOND, R.string.ghs_2_word, R.string.ghs_2_word_full, GhsCurrency.INSTANCE, true);
    public static final OutputSpec level5 = new OutputSpec(5f, TierLevel.THIRD, R.string.ghs_5_word, R.string.ghs_5_word_full, GhsCurrency.INSTANCE, false);
    public static final OutputSpec level10 = new OutputSpec(10f, TierLevel.FOURTH, R.string.ghs_10_word, R.string.ghs_10_word_full, GhsCurrency.INSTANCE, false);
    public static final OutputSpec level20 = new OutputSpec(20f, TierLevel.FIFTH, R.string.ghs_20_word, R.string.ghs_20_word_full, GhsCurrency.INSTANCE, false);
    public static final OutputSpec level50 = new OutputSpec(50f, TierLevel.SIXTH, R.string.ghs_50_word, R.string.ghs_50_word_full, GhsCurrency.INSTANCE, false);
    public static final OutputSpec level100 = new OutputSpec(100f, TierLevel.SEVENTH, R.string.ghs_100_word, R.string.ghs_100_word_full, GhsCurrency.INSTANCE, false);
    public static final OutputSpec level200 = new OutputSpec(200f, TierLevel.EIGHTH, R.string.ghs_200_word, R.string.ghs_200_word_full, GhsCurrency.INSTANCE, false);

    public static final IntRange2 range = new IntRange2(10, 28);

    /**
     * Ids 2 to 9 follow the face values sorted as text ("1", "10", "100", "2", ...), not by
     * amount, so id 4 is 100 and id 5 is 2. An id outside 2 to 9 gets null from get.
     */
    public static final HashMap levelsById = MapFactory.hashMapOf(new Pair[]{
            new Pair<>(2, level1),
            new Pair<>(3, level10),
            new Pair<>(4, level100),
            new Pair<>(5, level2),
            new Pair<>(6, level20),
            new Pair<>(7, level200),
            new Pair<>(8, level5),
            new Pair<>(9, level50)
    });

}
