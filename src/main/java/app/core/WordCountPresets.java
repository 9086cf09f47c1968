/*
 * Defines six OutputSpec presets for 10, 25, 50, 100, 200 and 500 words, each with its own tier,
 * short and full string resources, and the default label. The final boolean is true only for the
 * 10 and 25 word presets. presetsById maps integer ids 2 to 7 onto these presets.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class WordCountPresets {
    public static final OutputSpec WORDS_10;
    public static final OutputSpec WORDS_25;
    public static final OutputSpec WORDS_50;
    public static final OutputSpec WORDS_100;
    public static final OutputSpec WORDS_200;
    public static final OutputSpec WORDS_500;

    public static final IntRange2 PADDING = new IntRange2(8, 28);

    public static final HashMap presetsById;

    static {
        // The presets are built before the map in the same static block, so no map value is null.
        WORDS_10 = new OutputSpec(10.0f, TierLevel.FIRST,
                R.string.syp_10_word, R.string.syp_10_word_full, LocalLabel.defaultLabel, true);
        WORDS_25 = new OutputSpec(25.0f, TierLevel.SECOND,
                R.string.syp_25_word, R.string.syp_25_word_full, LocalLabel.defaultLabel, true);
        WORDS_50 = new OutputSpec(50.0f, TierLevel.THIRD,
                R.string.syp_50_word, R.string.syp_50_word_full, LocalLabel.defaultLabel, false);
        WORDS_100 = new OutputSpec(100.0f, TierLevel.FOURTH,
                R.string.syp_100_word, R.string.syp_100_word_full, LocalLabel.defaultLabel, false);
        WORDS_200 = new OutputSpec(200.0f, TierLevel.FIFTH,
                R.string.syp_200_word, R.string.syp_200_word_full, LocalLabel.defaultLabel, false);
        WORDS_500 = new OutputSpec(500.0f, TierLevel.SIXTH,
                R.string.syp_500_word, R.string.syp_500_word_full, LocalLabel.defaultLabel, false);

        // The ids do not follow word count: 2 maps to 10, 3 to 100, 4 to 200, 5 to 25, 6 to 50 and
        // 7 to 500. A HashMap lookup of any id outside 2 to 7 returns null.
        presetsById = MapFactory.hashMapOf(new Pair[] {
                new Pair(2, WORDS_10), new Pair(3, WORDS_100),
                new Pair(4, WORDS_200), new Pair(5, WORDS_25),
                new Pair(6, WORDS_50), new Pair(7, WORDS_500)});
    }
}
