/*
 * Static table of seven IQD denominations. Each is an OutputSpec holding its face value, tier
 * level, short and full word string resources, the currency and a flag. tiersById maps integer ids
 * to these specs for lookup.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class IqdTiers {

    /**
     * The last argument is true only for the 250 and 500 tiers; every larger tier passes false.
     */
    public static final OutputSpec tier250 = new OutputSpec(250f, TierLevel.FIRST, R.string.iqd_250_word, R.string.iqd_250_word_full, IqdCurrency.INSTANCE, true);
    public static final OutputSpec tier500 = new OutputSpec(500f, TierLevel.SECOND, R.string.iqd_500_word, R.string.iqd_500_word_full, IqdCurrency.INSTANCE, true);
    public static final OutputSpec tier1000 = new OutputSpec(1000f, TierLevel.THIRD, R.string.iqd_1000_word, R.string.iqd_1000_word_full, IqdCurrency.INSTANCE, false);
    public static final OutputSpec tier5000 = new OutputSpec(5000f, TierLevel.FOURTH, R.string.iqd_5000_word, R.string.iqd_5000_word_full, IqdCurrency.INSTANCE, false);
    public static final OutputSpec tier10000 = new OutputSpec(10000f, TierLevel.FIFTH, R.string.iqd_10000_word, R.string.iqd_10000_word_full, IqdCurrency.INSTANCE, false);
    public static final OutputSpec tier25000 = new OutputSpec(25000f, TierLevel.SIXTH, R.string.iqd_25000_word, R.string.iqd_25000_word_full, IqdCurrency.INSTANCE, false);
    public static final OutputSpec tier50000 = new OutputSpec(50000f, TierLevel.SEVENTH, R.string.iqd_50000_word, R.string.iqd_50000_word_full, IqdCurrency.INSTANCE, false);
    public static final IntRange2 tierLookup = new IntRange2(9, 28);
    /**
     * Ids do not follow face value: 2→1000, 3→10000, 4→250, 5→25000, 6→500, 7→5000, 8→50000. An id
     * outside 2–8 gets null from the map.
     */
    public static final HashMap tiersById = MapFactory.fromPairs(new Pair[] {new Pair(2, tier1000), new Pair(3, tier10000), new Pair(4, tier250), new Pair(5, tier25000), new Pair(6, tier500), new Pair(7, tier5000), new Pair(8, tier50000)});
}
