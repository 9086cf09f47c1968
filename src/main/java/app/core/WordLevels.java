/*
 * Static table of five BAM denomination specs from 10 to 200, each with a tier, short and full
 * string resources, the currency and a boolean flag that is true only for 10 and 20, plus a 7 to
 * 28 range and an integer-keyed map of the specs.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class WordLevels {

    public static final OutputSpec level10 = new OutputSpec(10f, TierLevel.FIRST, R.string.bam_10_word, R.string.bam_10_word_full, BamCurrency.INSTANCE, true);

    public static final OutputSpec level20 = new OutputSpec(20f, TierLevel.SECOND, R.string.bam_20_word, R.string.bam_20_word_full, BamCurrency.INSTANCE, true);
    public static final OutputSpec level50 = new OutputSpec(50f, TierLevel.THIRD, R.string.bam_50_word, R.string.bam_50_word_full, BamCurrency.INSTANCE, false);
    public static final OutputSpec level100 = new OutputSpec(100f, TierLevel.FOURTH, R.string.bam_100_word, R.string.bam_100_word_full, BamCurrency.INSTANCE, false);
    public static final OutputSpec level200 = new OutputSpec(200f, TierLevel.FIFTH, R.string.bam_200_word, R.string.bam_200_word_full, BamCurrency.INSTANCE, false);

    public static final IntRange2 reminderWindow = new IntRange2(7, 28);

    /**
     * Keys do not follow value order: key 2 maps to level100 and key 3 to level20, so callers must
     * look up by key and not by position.
     */
    public static final HashMap levelsByKey = MapFactory.fromPairs(new Pair[]{
            new Pair<>(1, level10),
            new Pair<>(2, level100),
            new Pair<>(3, level20),
            new Pair<>(4, level200),
            new Pair<>(5, level50)
    });
}
