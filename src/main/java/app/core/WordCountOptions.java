/*
 * Declares five OutputSpec constants for the values 2, 5, 10, 50 and 100, each with its tier, a
 * short and a full string resource, and a flag that is true only for 2 and 5, plus a 7 to 28 range
 * and a lookup by integer key.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class WordCountOptions {

    public static final OutputSpec twoWords = new OutputSpec(2.0F, TierLevel.FIRST, R.string.sgd_2_word, R.string.sgd_2_word_full, SourceType.DEFAULT, true);
    public static final OutputSpec fiveWords = new OutputSpec(5.0F, TierLevel.SECOND, R.string.sgd_5_word, R.string.sgd_5_word_full, SourceType.DEFAULT, true);
    public static final OutputSpec tenWords = new OutputSpec(10.0F, TierLevel.THIRD, R.string.sgd_10_word, R.string.sgd_10_word_full, SourceType.DEFAULT, false);
    public static final OutputSpec fiftyWords = new OutputSpec(50.0F, TierLevel.FOURTH, R.string.sgd_50_word, R.string.sgd_50_word_full, SourceType.DEFAULT, false);
    public static final OutputSpec hundredWords = new OutputSpec(100.0F, TierLevel.FIFTH, R.string.sgd_100_word, R.string.sgd_100_word_full, SourceType.DEFAULT, false);
    public static final IntRange2 weekRange = new IntRange2(7, 28);
    /**
     * Keys do not match the values: key 4 gives twoWords, key 2 gives tenWords and key 3 gives
     * hundredWords.
     */
    public static final HashMap<Integer, OutputSpec> wordsByCount = MapFactory.fromPairs(new Pair<>(2, tenWords), new Pair<>(3, hundredWords), new Pair<>(4, twoWords), new Pair<>(5, fiveWords), new Pair<>(6, fiftyWords));

}
