/*
 * Defines seven OutputSpec entries for the values 1000 to 100000, each with a word string, a
 * full-word string and IdrUnit. It also defines a range of 9 to 28 and a map from integer keys to
 * the entries.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class Tiers2 {
    /**
     * The boolean argument is true only for the 1000 and 2000 entries.
     */
    public static final OutputSpec TIER_1K = new OutputSpec((float) 1000, TierLevel.FIRST, R.string.idr_1000_word, R.string.idr_1000_word_full, IdrUnit.instance, true);
    public static final OutputSpec TIER_2K = new OutputSpec((float) 2000, TierLevel.SECOND, R.string.idr_2000_word, R.string.idr_2000_word_full, IdrUnit.instance, true);
    public static final OutputSpec TIER_5K = new OutputSpec((float) 5000, TierLevel.THIRD, R.string.idr_5000_word, R.string.idr_5000_word_full, IdrUnit.instance, false);
    public static final OutputSpec TIER_10K = new OutputSpec((float) 10000, TierLevel.FOURTH, R.string.idr_10000_word, R.string.idr_10000_word_full, IdrUnit.instance, false);
    public static final OutputSpec TIER_20K = new OutputSpec((float) 20000, TierLevel.FIFTH, R.string.idr_20000_word, R.string.idr_20000_word_full, IdrUnit.instance, false);
    public static final OutputSpec TIER_50K = new OutputSpec((float) 50000, TierLevel.SIXTH, R.string.idr_50000_word, R.string.idr_50000_word_full, IdrUnit.instance, false);
    public static final OutputSpec TIER_100K = new OutputSpec((float) 100000, TierLevel.SEVENTH, R.string.idr_100000_word, R.string.idr_100000_word_full, IdrUnit.instance, false);
    public static final IntRange2 range = new IntRange2(9, 28);
    /**
     * Keys do not follow value order: 2 gives 1000, 5 gives 2000, 7 gives 5000, 3 gives 10000, 6
     * gives 20000, 8 gives 50000 and 4 gives 100000. Lookups must go by key, not by iteration
     * order.
     */
    public static final HashMap<Integer, OutputSpec> tiersByKey = MapFactory.hashMapOf(new Pair(2, TIER_1K), new Pair(6, TIER_20K), new Pair(4, TIER_100K), new Pair(8, TIER_50K), new Pair(5, TIER_2K), new Pair(3, TIER_10K), new Pair(7, TIER_5K));
}
