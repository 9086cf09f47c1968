/*
 * Holds nine fixed OutputSpec presets with values from 10 to 5000. Each preset is tied to a tier
 * level, a short and a full string resource, and Rsd.RSD. The class also holds a range of 11 to 28
 * and a lookup from integer code to preset. Only the 10 and 20 presets carry a true flag.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class WordPresets {

    public static final IntRange2 WORD_RANGE = new IntRange2(11, 28);

    // @formatter:off
    public static final OutputSpec TEN_WORDS      = new OutputSpec(10f,   TierLevel.FIRST,    R.string.rsd_10_word,   R.string.rsd_10_word_full,   Rsd.RSD, true);
    public static final OutputSpec TWENTY_WORDS   = new OutputSpec(20f,   TierLevel.SECOND,   R.string.rsd_20_word,   R.string.rsd_20_word_full,   Rsd.RSD, true);
    public static final OutputSpec FIFTY_WORDS    = new OutputSpec(50f,   TierLevel.THIRD,    R.string.rsd_50_word,   R.string.rsd_50_word_full,   Rsd.RSD, false);
    public static final OutputSpec HUNDRED_WORDS  = new OutputSpec(100f,  TierLevel.FOURTH,   R.string.rsd_100_word,  R.string.rsd_100_word_full,  Rsd.RSD, false);
    public static final OutputSpec TWO_HUNDRED_WORDS = new OutputSpec(200f,  TierLevel.FIFTH,    R.string.rsd_200_word,  R.string.rsd_200_word_full,  Rsd.RSD, false);
    public static final OutputSpec FIVE_HUNDRED_WORDS = new OutputSpec(500f,  TierLevel.SIXTH,    R.string.rsd_500_word,  R.string.rsd_500_word_full,  Rsd.RSD, false);
    public static final OutputSpec THOUSAND_WORDS = new OutputSpec(1000f, TierLevel.SEVENTH, R.string.rsd_1000_word, R.string.rsd_1000_word_full, Rsd.RSD, false);
    public static final OutputSpec TWO_THOUSAND_WORDS = new OutputSpec(2000f, TierLevel.EIGHTH, R.string.rsd_2000_word, R.string.rsd_2000_word_full, Rsd.RSD, false);
    public static final OutputSpec FIVE_THOUSAND_WORDS = new OutputSpec(5000f, TierLevel.NINTH, R.string.rsd_5000_word, R.string.rsd_5000_word_full, Rsd.RSD, false);

    /**
     * Codes follow a column pattern: 2, 3 and 4 map to 10, 100 and 1000; 5, 6 and 7 map to 20, 200
     * and 2000; 8, 9 and 10 map to 50, 500 and 5000. Codes below 2 or above 10 have no entry.
     */
    public static final HashMap<Integer, OutputSpec> tierByCode = MapFactory.mapOf(
            new Pair<>(2, TEN_WORDS),
            new Pair<>(3, HUNDRED_WORDS),
            new Pair<>(4, THOUSAND_WORDS),
            new Pair<>(5, TWENTY_WORDS),
            new Pair<>(6, TWO_HUNDRED_WORDS),
            new Pair<>(7, TWO_THOUSAND_WORDS),
            new Pair<>(8, FIFTY_WORDS),
            new Pair<>(9, FIVE_HUNDRED_WORDS),
            new Pair<>(10, FIVE_THOUSAND_WORDS)
    );
}
