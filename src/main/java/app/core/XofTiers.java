/*
 * Defines five XOF currency denominations as OutputSpec constants. Each has a face value, a
 * TierLevel, short and full word string resources, and a boolean that is true only for 500 and
 * 1000. The file also holds a range and a lookup table from integer key to denomination.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class XofTiers {

    public final static OutputSpec TIER_500 = new OutputSpec(
        500.0F,
        TierLevel.FIRST,
        R.string.xof_500_word,
        R.string.xof_500_word_full,
        Xof.XOF,
        true
    );

    public final static OutputSpec TIER_1000 = new OutputSpec(
        1000.0F,
        TierLevel.SECOND,
        R.string.xof_1000_word,
        R.string.xof_1000_word_full,
        Xof.XOF,
        true
    );

    public final static OutputSpec TIER_2000 = new OutputSpec(
        2000.0F,
        TierLevel.THIRD,
        R.string.xof_2000_word,
        R.string.xof_2000_word_full,
        Xof.XOF,
        false
    );

    public final static OutputSpec TIER_5000 = new OutputSpec(
        5000.0F,
        TierLevel.FOURTH,
        R.string.xof_5000_word,
        R.string.xof_5000_word_full,
        Xof.XOF,
        false
    );

    public final static OutputSpec TIER_10000 = new OutputSpec(
        10000.0F,
        TierLevel.FIFTH,
        R.string.xof_10000_word,
        R.string.xof_10000_word_full,
        Xof.XOF,
        false
    );

    public final static IntRange2 RANGE = new IntRange2(7, 28);

    /**
     * The integer keys do not follow face value: 2 maps to 1000, 3 to 10000, 4 to 2000, 5 to 500
     * and 6 to 5000. Look denominations up by key rather than by position.
     */
    public final static HashMap<Integer, OutputSpec> TIERS_BY_LEVEL = MapFactory.mapOf(new Pair[] {
        new Pair<Integer, OutputSpec>(2, TIER_1000),
        new Pair<Integer, OutputSpec>(3, TIER_10000),
        new Pair<Integer, OutputSpec>(4, TIER_2000),
        new Pair<Integer, OutputSpec>(5, TIER_500),
        new Pair<Integer, OutputSpec>(6, TIER_5000)
    });
}
