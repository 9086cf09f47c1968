/*
 * Defines six fixed OutputSpec tiers from 1000 to 50000. Each has its own TierLevel, a short and a
 * full string resource, and a boolean that is true only for 1000 and 2000. tiersByIndex keys them
 * 0 to 5 in the order 1000, 10000, 2000, 20000, 5000, 50000, so an index is not a rank by value:
 * index 1 gives 10000 and index 2 gives 2000. sizeRange is a fixed IntRange2 from 8 to 28.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class AmountTiers {
    public static final OutputSpec tier1000 = new OutputSpec(1000f, TierLevel.FIRST, R.string.amd_1000_word, R.string.amd_1000_word_full, LocalizedName2.DEFAULT, true);
    public static final OutputSpec tier2000 = new OutputSpec(2000f, TierLevel.SECOND, R.string.amd_2000_word, R.string.amd_2000_word_full, LocalizedName2.DEFAULT, true);
    public static final OutputSpec tier5000 = new OutputSpec(5000f, TierLevel.THIRD, R.string.amd_5000_word, R.string.amd_5000_word_full, LocalizedName2.DEFAULT, false);
    public static final OutputSpec tier10000 = new OutputSpec(10000f, TierLevel.FOURTH, R.string.amd_10000_word, R.string.amd_10000_word_full, LocalizedName2.DEFAULT, false);
    public static final OutputSpec tier20000 = new OutputSpec(20000f, TierLevel.FIFTH, R.string.amd_20000_word, R.string.amd_20000_word_full, LocalizedName2.DEFAULT, false);
    public static final OutputSpec tier50000 = new OutputSpec(50000f, TierLevel.SIXTH, R.string.amd_50000_word, R.string.amd_50000_word_full, LocalizedName2.DEFAULT, false);
    public final static HashMap<Integer, OutputSpec> tiersByIndex = MapFactory.mapOf(
            new Pair(0, tier1000),
            new Pair(1, tier10000),
            new Pair(2, tier2000),
            new Pair(3, tier20000),
            new Pair(4, tier5000),
            new Pair(5, tier50000));
    public static final IntRange2 sizeRange = new IntRange2(8, 28);
}
