/*
 * Defines the eight dirham banknote outputs. Each pairs a face value with a tier, two string
 * resources, the AED currency and a boolean flag. A static block then builds a map from integer
 * code to output and a fixed integer range. Codes 0 to 7 follow the face values sorted as text,
 * not as numbers.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class AedDenominations {
    public static final IntRange2 denominationRange;
    public static final HashMap denominationsByCode;
    /**
     * The final boolean argument is true only for the 5 and 10 notes, and tiers rise from FIRST to
     * EIGHTH as the face value grows.
     */
    public static final OutputSpec AED_5 = new OutputSpec(5.0f, TierLevel.FIRST, R.string.aed_5_word, R.string.aed_5_word_full, CurrencyInfo.AED, true);
    public static final OutputSpec AED_10 = new OutputSpec(10.0f, TierLevel.SECOND, R.string.aed_10_word, R.string.aed_10_word_full, CurrencyInfo.AED, true);
    public static final OutputSpec AED_20 = new OutputSpec(20.0f, TierLevel.THIRD, R.string.aed_20_word, R.string.aed_20_word_full, CurrencyInfo.AED, false);
    public static final OutputSpec AED_50 = new OutputSpec(50.0f, TierLevel.FOURTH, R.string.aed_50_word, R.string.aed_50_word_full, CurrencyInfo.AED, false);
    public static final OutputSpec AED_100 = new OutputSpec(100.0f, TierLevel.FIFTH, R.string.aed_100_word, R.string.aed_100_word_full, CurrencyInfo.AED, false);
    public static final OutputSpec AED_200 = new OutputSpec(200.0f, TierLevel.SIXTH, R.string.aed_200_word, R.string.aed_200_word_full, CurrencyInfo.AED, false);
    public static final OutputSpec AED_500 = new OutputSpec(500.0f, TierLevel.SEVENTH, R.string.aed_500_word, R.string.aed_500_word_full, CurrencyInfo.AED, false);
    public static final OutputSpec AED_1000 = new OutputSpec(1000.0f, TierLevel.EIGHTH, R.string.aed_1000_word, R.string.aed_1000_word_full, CurrencyInfo.AED, false);

    static {
        denominationRange = new IntRange2(10, 28);
        // This block runs after the AED_ field initializers above, so every constant is already
        // built when it goes into the map. Because of the text ordering, code 3 is the 20 note and
        // code 5 is the 5 note.
        denominationsByCode = MapFactory.mapOf(new Pair[]{new Pair(0, AED_10), new Pair(1, AED_100), new Pair(2, AED_1000), new Pair(3, AED_20), new Pair(4, AED_200), new Pair(5, AED_5), new Pair(6, AED_50), new Pair(7, AED_500)});
    }
}
