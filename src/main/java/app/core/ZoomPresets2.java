/*
 * Defines five OutputSpec constants for the values 10, 20, 50, 100 and 200. Each carries a tier,
 * two string resources and ZarLocale.DEFAULT. The class also defines a fixed IntRange2 and a map
 * from small integer keys to those specs.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class ZoomPresets2 {

    public static final OutputSpec LEVEL_10;
    public static final OutputSpec LEVEL_20;
    public static final OutputSpec LEVEL_50;
    public static final OutputSpec LEVEL_100;
    public static final OutputSpec LEVEL_200;
    public static final IntRange2 RANGE;
    public static final HashMap LEVEL_BY_KEY;

    static {
        ZarLocale zarLocale = ZarLocale.DEFAULT;
        // The last flag is true only for 10 and 20.
        LEVEL_10 = new OutputSpec(10.0f, TierLevel.FIRST, R.string.zar_10_word, R.string.zar_10_word_full, zarLocale, true);
        LEVEL_20 = new OutputSpec(20.0f, TierLevel.SECOND, R.string.zar_20_word, R.string.zar_20_word_full, zarLocale, true);
        LEVEL_50 = new OutputSpec(50.0f, TierLevel.THIRD, R.string.zar_50_word, R.string.zar_50_word_full, zarLocale, false);
        LEVEL_100 = new OutputSpec(100.0f, TierLevel.FOURTH, R.string.zar_100_word, R.string.zar_100_word_full, zarLocale, false);
        LEVEL_200 = new OutputSpec(200.0f, TierLevel.FIFTH, R.string.zar_200_word, R.string.zar_200_word_full, zarLocale, false);
        RANGE = new IntRange2(7, 28);
        // Keys are not in value order: 2 gives 10, 3 gives 100, 4 gives 20, 5 gives 200 and 6
        // gives 50. Lookups must therefore go through LEVEL_BY_KEY rather than being worked out
        // from the key.
        Pair[] pairs = new Pair[]{
                new Pair<>(2, LEVEL_10),
                new Pair<>(3, LEVEL_100),
                new Pair<>(4, LEVEL_20),
                new Pair<>(5, LEVEL_200),
                new Pair<>(6, LEVEL_50),
        };
        LEVEL_BY_KEY = MapFactory.of(pairs);
    }
}
