/*
 * Defines eleven UZS denomination specs, from 100 to 200000. Each spec holds its face value, a
 * tier, string resources for the short and full words, and the currency. A map from the numeric
 * codes 2 to 12 points to these specs, and a fixed range is also kept. The static block comes
 * before the map's field in the source, so every spec is assigned before the map is built; moving
 * the map above the block would fill it with nulls.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class NumberScale {
    public static final OutputSpec hundred;
    public static final OutputSpec twoHundred;
    public static final OutputSpec fiveHundred;
    public static final OutputSpec thousand;
    public static final OutputSpec twoThousand;
    public static final OutputSpec fiveThousand;
    public static final OutputSpec tenThousand;
    public static final OutputSpec twentyThousand;
    public static final OutputSpec fiftyThousand;
    public static final OutputSpec hundredThousand;
    public static final OutputSpec twoHundredThousand;

    static {
        // Tiers run FIRST to ELEVENTH in order of ascending value. Only the 100 and 200 specs pass
        // true as the last argument. In the map, codes are grouped by series rather than by value:
        // codes 2 to 5 give 100, 1000, 10000 and 100000; codes 6 to 9 give the 2-series; codes 10
        // to 12 give the 5-series.
        hundred = new OutputSpec(100f, TierLevel.FIRST, R.string.uzs_100_word, R.string.uzs_100_word_full, UzsCurrency2.INSTANCE, true);
        twoHundred = new OutputSpec(200f, TierLevel.SECOND, R.string.uzs_200_word, R.string.uzs_200_word_full, UzsCurrency2.INSTANCE, true);
        fiveHundred = new OutputSpec(500f, TierLevel.THIRD, R.string.uzs_500_word, R.string.uzs_500_word_full, UzsCurrency2.INSTANCE, false);
        thousand = new OutputSpec(1000f, TierLevel.FOURTH, R.string.uzs_1000_word, R.string.uzs_1000_word_full, UzsCurrency2.INSTANCE, false);
        twoThousand = new OutputSpec(2000f, TierLevel.FIFTH, R.string.uzs_2000_word, R.string.uzs_2000_word_full, UzsCurrency2.INSTANCE, false);
        fiveThousand = new OutputSpec(5000f, TierLevel.SIXTH, R.string.uzs_5000_word, R.string.uzs_5000_word_full, UzsCurrency2.INSTANCE, false);
        tenThousand = new OutputSpec(10000f, TierLevel.SEVENTH, R.string.uzs_10000_word, R.string.uzs_10000_word_full, UzsCurrency2.INSTANCE, false);
        twentyThousand = new OutputSpec(20000f, TierLevel.EIGHTH, R.string.uzs_20000_word, R.string.uzs_20000_word_full, UzsCurrency2.INSTANCE, false);
        fiftyThousand = new OutputSpec(50000f, TierLevel.NINTH, R.string.uzs_50000_word, R.string.uzs_50000_word_full, UzsCurrency2.INSTANCE, false);
        hundredThousand = new OutputSpec(100000f, TierLevel.TENTH, R.string.uzs_100000_word, R.string.uzs_100000_word_full, UzsCurrency2.INSTANCE, false);
        twoHundredThousand = new OutputSpec(200000f, TierLevel.ELEVENTH, R.string.uzs_200000_word, R.string.uzs_200000_word_full, UzsCurrency2.INSTANCE, false);
    }

    public static final IntRange2 bounds = new IntRange2(13, 28);

    /**
     * Maps a code to its denomination.
     */
    public static final HashMap scalesByCode = MapFactory.ofEntries(
            new Pair<>(2, hundred),          // code 2 -> 100 UZS
            new Pair<>(3, thousand),         // code 3 -> 1000 UZS
            new Pair<>(4, tenThousand),      // code 4 -> 10000 UZS
            new Pair<>(5, hundredThousand),  // code 5 -> 100000 UZS
            new Pair<>(6, twoHundred),       // code 6 -> 200 UZS
            new Pair<>(7, twoThousand),      // code 7 -> 2000 UZS
            new Pair<>(8, twentyThousand),   // code 8 -> 20000 UZS
            new Pair<>(9, twoHundredThousand),// code 9 -> 200000 UZS
            new Pair<>(10, fiveHundred),      // code 10 -> 500 UZS
            new Pair<>(11, fiveThousand),     // code 11 -> 5000 UZS
            new Pair<>(12, fiftyThousand)     // code 12 -> 50000 UZS
    );
}
