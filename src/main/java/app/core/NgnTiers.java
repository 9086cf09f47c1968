/*
 * Defines eight Nigerian naira amounts, 5 to 1000, as OutputSpec entries. Each entry carries its
 * value, a tier level, short and full word string resources, the shared naira name and a boolean
 * flag. TIERS_BY_LEVEL indexes them by integer key. The keys do not follow amount order: 2 is 10,
 * 3 is 100, 4 is 1000, 5 is 20, 6 is 200, 7 is 5, 8 is 50 and 9 is 500.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class NgnTiers {
    public static final OutputSpec NGN_5;
    public static final OutputSpec NGN_10;
    public static final OutputSpec NGN_20;
    public static final OutputSpec NGN_50;
    public static final OutputSpec NGN_100;
    public static final OutputSpec NGN_200;
    public static final OutputSpec NGN_500;
    public static final OutputSpec NGN_1000;
    public static final IntRange2 WORD_RANGE;
    public static final HashMap TIERS_BY_LEVEL;

    static {
        NairaLocalName naira;
        // The naira name is read once here and reused by the other seven specs. Only 5 and 10 pass
        // true as the last argument.
        NGN_5 = new OutputSpec(5.0F, TierLevel.FIRST, R.string.ngn_5_word, R.string.ngn_5_word_full, naira = NairaLocalName.instance, true);
        NGN_10 = new OutputSpec(10.0F, TierLevel.SECOND, R.string.ngn_10_word, R.string.ngn_10_word_full, naira, true);
        NGN_20 = new OutputSpec(20.0F, TierLevel.THIRD, R.string.ngn_20_word, R.string.ngn_20_word_full, naira, false);
        NGN_50 = new OutputSpec(50.0F, TierLevel.FOURTH, R.string.ngn_50_word, R.string.ngn_50_word_full, naira, false);
        NGN_100 = new OutputSpec(100.0F, TierLevel.FIFTH, R.string.ngn_100_word, R.string.ngn_100_word_full, naira, false);
        NGN_200 = new OutputSpec(200.0F, TierLevel.SIXTH, R.string.ngn_200_word, R.string.ngn_200_word_full, naira, false);
        NGN_500 = new OutputSpec(500.0F, TierLevel.SEVENTH, R.string.ngn_500_word, R.string.ngn_500_word_full, naira, false);
        NGN_1000 = new OutputSpec(1000.0F, TierLevel.EIGHTH, R.string.ngn_1000_word, R.string.ngn_1000_word_full, naira, false);
        WORD_RANGE = new IntRange2(10, 28);
        Pair[] pairs = new Pair[8];
        pairs[0] = new Pair<>(2, NGN_10);
        pairs[1] = new Pair<>(3, NGN_100);
        pairs[2] = new Pair<>(4, NGN_1000);
        pairs[3] = new Pair<>(5, NGN_20);
        pairs[4] = new Pair<>(6, NGN_200);
        pairs[5] = new Pair<>(7, NGN_5);
        pairs[6] = new Pair<>(8, NGN_50);
        pairs[7] = new Pair<>(9, NGN_500);
        // Keys 0, 1 and anything above 9 have no entry, so a HashMap get on them returns null.
        TIERS_BY_LEVEL = MapFactory.hashMapOf(pairs);
    }
}
