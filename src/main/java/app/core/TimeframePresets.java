package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

/**
 * Holds eleven OutputSpec entries, one for each amount from 1 to 20000. Each entry carries a
 * TierLevel, short and full word string resources, TugrikLocale and a flag that is true only for
 * 1, 5 and 10. valueByKey indexes the same eleven entries by the integers 2 to 12, with each key
 * used once, and bounds holds an IntRange2 of 13 and 28.
 */
public abstract class TimeframePresets {
    /**
     * Tier levels follow ascending amount, from FIRST for 1 to ELEVENTH for 20000, which differs
     * from the key order in valueByKey.
     */
    public static final OutputSpec ONE = new OutputSpec(1f, TierLevel.FIRST, R.string.mnt_1_word, R.string.mnt_1_word_full, TugrikLocale.INSTANCE, true);
    public static final OutputSpec FIVE = new OutputSpec(5f, TierLevel.SECOND, R.string.mnt_5_word, R.string.mnt_5_word_full, TugrikLocale.INSTANCE, true);
    public static final OutputSpec TEN = new OutputSpec(10f, TierLevel.THIRD, R.string.mnt_10_word, R.string.mnt_10_word_full, TugrikLocale.INSTANCE, true);
    public static final OutputSpec TWENTY = new OutputSpec(20f, TierLevel.FOURTH, R.string.mnt_20_word, R.string.mnt_20_word_full, TugrikLocale.INSTANCE, false);
    public static final OutputSpec FIFTY = new OutputSpec(50f, TierLevel.FIFTH, R.string.mnt_50_word, R.string.mnt_50_word_full, TugrikLocale.INSTANCE, false);
    public static final OutputSpec HUNDRED = new OutputSpec(100f, TierLevel.SIXTH, R.string.mnt_100_word, R.string.mnt_100_word_full, TugrikLocale.INSTANCE, false);
    public static final OutputSpec FIVE_HUNDRED = new OutputSpec(500f, TierLevel.SEVENTH, R.string.mnt_500_word, R.string.mnt_500_word_full, TugrikLocale.INSTANCE, false);
    public static final OutputSpec THOUSAND = new OutputSpec(1000f, TierLevel.EIGHTH, R.string.mnt_1000_word, R.string.mnt_1000_word_full, TugrikLocale.INSTANCE, false);
    public static final OutputSpec FIVE_THOUSAND = new OutputSpec(5000f, TierLevel.NINTH, R.string.mnt_5000_word, R.string.mnt_5000_word_full, TugrikLocale.INSTANCE, false);
    public static final OutputSpec TEN_THOUSAND = new OutputSpec(10000f, TierLevel.TENTH, R.string.mnt_10000_word, R.string.mnt_10000_word_full, TugrikLocale.INSTANCE, false);
    public static final OutputSpec TWENTY_THOUSAND = new OutputSpec(20000f, TierLevel.ELEVENTH, R.string.mnt_20000_word, R.string.mnt_20000_word_full, TugrikLocale.INSTANCE, false);

    public static final IntRange2 bounds
            = new IntRange2(13, 28);

    /**
     * Keys do not follow amount order: 2 to 6 hold 1, 10, 100, 1000 and 10000; 7 and 8 hold 20 and
     * 20000; and 9 to 12 hold 5, 50, 500 and 5000. So a lookup of 7 returns TWENTY.
     */
    public static final HashMap valueByKey = MapFactory.hashMapOf(
            new kotlin.Pair(2, ONE),
            new kotlin.Pair(3, TEN),
            new kotlin.Pair(4, HUNDRED),
            new kotlin.Pair(5, THOUSAND),
            new kotlin.Pair(6, TEN_THOUSAND),
            new kotlin.Pair(7, TWENTY),
            new kotlin.Pair(8, TWENTY_THOUSAND),
            new kotlin.Pair(9, FIVE),
            new kotlin.Pair(10, FIFTY),
            new kotlin.Pair(11, FIVE_HUNDRED),
            new kotlin.Pair(12, FIVE_THOUSAND)
    );
}
