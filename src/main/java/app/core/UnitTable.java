/*
 * Holds five OutputSpec constants for the amounts 100 to 2000, each with two string resources,
 * plus a 7 to 28 range and a map from index to spec.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class UnitTable {

    public static final OutputSpec SECONDS_UNIT_ONE;
    public static final OutputSpec UNIT_TWO;
    public static final OutputSpec UNIT_THREE;
    public static final OutputSpec UNIT_FOUR;
    public static final OutputSpec UNIT_FIVE;
    public static final IntRange2 SPAN_SEVEN_TO_TWENTYEIGHT;
    public static final HashMap unitsByIndex;

    static {
        // The last flag is true for 100, 200 and 500 and false for 1000 and 2000.
        SECONDS_UNIT_ONE = new OutputSpec(100.0F, TierLevel.FIRST, R.string.dzd_100_word, R.string.dzd_100_word_full, UnitFamily.DEFAULT, true);
        UNIT_TWO = new OutputSpec(200.0F, TierLevel.SECOND, R.string.dzd_200_word, R.string.dzd_200_word_full, UnitFamily.DEFAULT, true);
        UNIT_THREE = new OutputSpec(500.0F, TierLevel.THIRD, R.string.dzd_500_word, R.string.dzd_500_word_full, UnitFamily.DEFAULT, true);
        UNIT_FOUR = new OutputSpec(1000.0F, TierLevel.FOURTH, R.string.dzd_1000_word, R.string.dzd_1000_word_full, UnitFamily.DEFAULT, false);
        UNIT_FIVE = new OutputSpec(2000.0F, TierLevel.FIFTH, R.string.dzd_2000_word, R.string.dzd_2000_word_full, UnitFamily.DEFAULT, false);
        SPAN_SEVEN_TO_TWENTYEIGHT = new IntRange2(7, 28);
        // Keys do not follow amount order: 1 maps to 100, 2 to 1000, 3 to 200, 4 to 2000 and 5 to
        // 500, so unitsByIndex.get(2) yields UNIT_FOUR.
        Pair[] pairs = new Pair[]{
                new Pair<>(1, SECONDS_UNIT_ONE),
                new Pair<>(2, UNIT_FOUR),
                new Pair<>(3, UNIT_TWO),
                new Pair<>(4, UNIT_FIVE),
                new Pair<>(5, UNIT_THREE)};
        unitsByIndex = MapFactory.hashMapOf(pairs);
    }
}
