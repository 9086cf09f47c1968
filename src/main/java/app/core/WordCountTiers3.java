/*
 * Defines eight OutputSpec constants for the values 20 through 5000. Each pairs a TierLevel, a
 * short and a full string resource and TierGroup.instance. They are then indexed by integer key in
 * tiersByLevel. All are built once in the static block, so the map holds the same objects as the
 * public fields.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class WordCountTiers3 {
    public static final OutputSpec tier20;

    public static final OutputSpec tier50;

    public static final OutputSpec tier100;

    public static final OutputSpec tier200;

    public static final OutputSpec tier500;

    public static final OutputSpec tier1000;

    public static final OutputSpec tier2000;

    public static final OutputSpec tier5000;

    public static final IntRange2 range;
    public static final HashMap tiersByLevel;

    static {
        // The final boolean is true only for the 20 and 50 specs.
        tier20 = new OutputSpec(20.0F, TierLevel.FIRST, R.string.kgs_20_word, R.string.kgs_20_word_full,
                TierGroup.instance, true);
        tier50 = new OutputSpec(50.0F, TierLevel.SECOND, R.string.kgs_50_word, R.string.kgs_50_word_full,
                TierGroup.instance, true);
        tier100 = new OutputSpec(100.0F, TierLevel.THIRD, R.string.kgs_100_word, R.string.kgs_100_word_full,
                TierGroup.instance, false);
        tier200 = new OutputSpec(200.0F, TierLevel.FOURTH, R.string.kgs_200_word, R.string.kgs_200_word_full,
                TierGroup.instance, false);
        tier500 = new OutputSpec(500.0F, TierLevel.FIFTH, R.string.kgs_500_word, R.string.kgs_500_word_full,
                TierGroup.instance, false);
        tier1000 = new OutputSpec(1000.0F, TierLevel.SIXTH, R.string.kgs_1000_word, R.string.kgs_1000_word_full,
                TierGroup.instance, false);
        tier2000 = new OutputSpec(2000.0F, TierLevel.SEVENTH, R.string.kgs_2000_word, R.string.kgs_2000_word_full,
                TierGroup.instance, false);
        tier5000 = new OutputSpec(5000.0F, TierLevel.EIGHTH, R.string.kgs_5000_word, R.string.kgs_5000_word_full,
                TierGroup.instance, false);
        range = new IntRange2(10, 28);

        // Keys run from 2 to 9 but not in value order: 4 maps to 20, 7 to 50, 2 to 100, 5 to 200,
        // 8 to 500, 3 to 1000, 6 to 2000 and 9 to 5000. A lookup therefore needs the exact key,
        // and keys outside 2 to 9 find no entry.
        tiersByLevel = MapFactory.fromPairs(new Pair[]{new Pair(2, tier100), new Pair(3, tier1000), new Pair(4, tier20), new Pair(5, tier200), new Pair(6, tier2000), new Pair(7, tier50), new Pair(8, tier500), new Pair(9, tier5000)});
    }
}
