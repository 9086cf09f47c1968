/*
 * Holds six fixed level specs with values from 100 to 20000. Each spec is tied to a tier, to short
 * and full word string resources and to GNF. The class also holds an integer range and a lookup
 * map from index to spec, all as static constants built when the class loads.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class ScoreLevels {

    /**
     * Only the 100 and 500 levels pass true as the final argument; the four larger levels pass
     * false.
     */
    public static final OutputSpec level100 = new OutputSpec(100f, TierLevel.FIRST, R.string.gnf_100_word, R.string.gnf_100_word_full, Gnf.GNF, true);
    public static final OutputSpec level500 = new OutputSpec(500f, TierLevel.SECOND, R.string.gnf_500_word, R.string.gnf_500_word_full, Gnf.GNF, true);

    public static final OutputSpec level1000 = new OutputSpec(1000f, TierLevel.THIRD, R.string.gnf_1000_word, R.string.gnf_1000_word_full, Gnf.GNF, false);
    public static final OutputSpec level5000 = new OutputSpec(5000f, TierLevel.FOURTH, R.string.gnf_5000_word, R.string.gnf_5000_word_full, Gnf.GNF, false);
    public static final OutputSpec level10000 = new OutputSpec(10_000f, TierLevel.FIFTH, R.string.gnf_10000_word, R.string.gnf_10000_word_full, Gnf.GNF, false);
    public static final OutputSpec level20000 = new OutputSpec(20_000f, TierLevel.SIXTH, R.string.gnf_20000_word, R.string.gnf_20000_word_full, Gnf.GNF, false);


    public static final IntRange2 levelRange = new IntRange2(8, 28);
    /**
     * Keys do not follow value order: 2 to 5 map to 100, 1000, 10000 and 20000, and 6 and 7 map to
     * 500 and 5000.
     */
    public static final HashMap levelsByIndex = MapFactory.hashMapOf(new Pair[] {
            new Pair<>(2, level100),
            new Pair<>(3, level1000),
            new Pair<>(4, level10000),
            new Pair<>(5, level20000),
            new Pair<>(6, level500),
            new Pair<>(7, level5000)
    });

}
