/*
 * Defines the seven Uruguayan peso banknotes as shared OutputSpec constants, each holding its
 * value, an ascending tier, two string resources and the currency instance, and indexes them by
 * integer code. The final boolean is true for 20, 50 and 100, and false from 200 upward.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class UruguayanPesoBanknotes {
    public static final OutputSpec PESO_20 = new OutputSpec(20.0f, TierLevel.FIRST,
            R.string.uyu_20_word, R.string.uyu_20_word_full, UyuCurrency2.INSTANCE, true);
    public static final OutputSpec PESO_50 = new OutputSpec(50.0f, TierLevel.SECOND,
            R.string.uyu_50_word, R.string.uyu_50_word_full, UyuCurrency2.INSTANCE, true);
    public static final OutputSpec PESO_100 = new OutputSpec(100.0f, TierLevel.THIRD,
            R.string.uyu_100_word, R.string.uyu_100_word_full, UyuCurrency2.INSTANCE, true);
    public static final OutputSpec PESO_200 = new OutputSpec(200.0f, TierLevel.FOURTH,
            R.string.uyu_200_word, R.string.uyu_200_word_full, UyuCurrency2.INSTANCE, false);
    public static final OutputSpec PESO_500 = new OutputSpec(500.0f, TierLevel.FIFTH,
            R.string.uyu_500_word, R.string.uyu_500_word_full, UyuCurrency2.INSTANCE, false);
    public static final OutputSpec PESO_1000 = new OutputSpec(1000.0f, TierLevel.SIXTH,
            R.string.uyu_1000_word, R.string.uyu_1000_word_full, UyuCurrency2.INSTANCE, false);
    public static final OutputSpec PESO_2000 = new OutputSpec(2000.0f, TierLevel.SEVENTH,
            R.string.uyu_2000_word, R.string.uyu_2000_word_full, UyuCurrency2.INSTANCE, false);
    public static final IntRange2 DENOMINATION_RANGE = new IntRange2(9, 28);
    /**
     * Codes 2 to 8 map one to one onto the notes, but not in value order: 2 is 100, 3 is 1000, 4
     * is 20, 5 is 200, 6 is 2000, 7 is 50, 8 is 500. Any other code gives null on get.
     */
    public static final HashMap BY_CODE = MapFactory.fromPairs(new Pair[]{
            new Pair(4, PESO_20),
            new Pair(2, PESO_100),
            new Pair(8, PESO_500),
            new Pair(6, PESO_2000),
            new Pair(7, PESO_50),
            new Pair(5, PESO_200),
            new Pair(3, PESO_1000)
    });
}
