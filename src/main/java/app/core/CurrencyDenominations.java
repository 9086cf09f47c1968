/*
 * Defines six UAH banknote specifications from 20 to 1000, an integer range, and a map from
 * numeric codes to those specifications. Each OutputSpec takes a face value, a tier, short and
 * full string resources, the currency label and a flag.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class CurrencyDenominations {
    /**
     * The final flag is true only for the 20 and 50 notes; every larger note passes false.
     */
    public static final OutputSpec CASH_20 = new OutputSpec(20f, TierLevel.FIRST,
            R.string.uah_20_word, R.string.uah_20_word_full, UahLabel.UAH, true);
    public static final OutputSpec CASH_50 = new OutputSpec(50f, TierLevel.SECOND,
            R.string.uah_50_word, R.string.uah_50_word_full, UahLabel.UAH, true);
    public static final OutputSpec CASH_100 = new OutputSpec(100f, TierLevel.THIRD,
            R.string.uah_100_word, R.string.uah_100_word_full, UahLabel.UAH, false);
    public static final OutputSpec CASH_200 = new OutputSpec(200f, TierLevel.FOURTH,
            R.string.uah_200_word, R.string.uah_200_word_full, UahLabel.UAH, false);
    public static final OutputSpec CASH_500 = new OutputSpec(500f, TierLevel.FIFTH,
            R.string.uah_500_word, R.string.uah_500_word_full, UahLabel.UAH, false);
    public static final OutputSpec CASH_1000 = new OutputSpec(1000f, TierLevel.SIXTH,
            R.string.uah_1000_word, R.string.uah_1000_word_full, UahLabel.UAH, false);
    public static final IntRange2 DENOMINATION_RANGE =
            new IntRange2(8, 28);
    /**
     * Codes are not in value order: 2 is 100, 3 is 1000, 4 is 20, 5 is 200, 6 is 50 and 7 is 500,
     * so a code has to be looked up here rather than turned into a value arithmetically.
     */
    public static final HashMap DENOMINATIONS_BY_CODE = MapFactory.of(new Pair[]{
            new Pair<>(2, CASH_100),
            new Pair<>(3, CASH_1000),
            new Pair<>(4, CASH_20),
            new Pair<>(5, CASH_200),
            new Pair<>(6, CASH_50),
            new Pair<>(7, CASH_500)
    });
}
