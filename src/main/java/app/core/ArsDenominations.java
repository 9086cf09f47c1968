/*
 * Defines ten banknote specs from 10 to 20000 as static constants, plus an IntRange2 and an index
 * map over them. Tiers run FIRST to TENTH in ascending face value, and only ten and twenty pass
 * true as the last argument. Every spec is bound to ArsCurrency.INSTANCE. The map is built after
 * all specs are assigned, so none of its values is null.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class ArsDenominations {
    public static final OutputSpec ten;
    public static final OutputSpec twenty;
    public static final OutputSpec fifty;
    public static final OutputSpec hundred;
    public static final OutputSpec twoHundred;
    public static final OutputSpec fiveHundred;
    public static final OutputSpec thousand;
    public static final OutputSpec twoThousand;
    public static final OutputSpec tenThousand;
    public static final OutputSpec twentyThousand;
    public static final IntRange2 range;
    public static final HashMap byValue;

    static {
        ten = new OutputSpec(10.0f, TierLevel.FIRST, R.string.ars_10_word, R.string.ars_10_word_full, ArsCurrency.INSTANCE, true);
        // Reading the INSTANCE field makes ArsCurrency initialize before the specs, and all ten
        // specs share that one reference.
        ArsCurrency arsCurrency = ArsCurrency.INSTANCE;
        twenty = new OutputSpec(20.0f, TierLevel.SECOND, R.string.ars_20_word, R.string.ars_20_word_full, arsCurrency, true);
        fifty = new OutputSpec(50.0f, TierLevel.THIRD, R.string.ars_50_word, R.string.ars_50_word_full, arsCurrency, false);
        hundred = new OutputSpec(100.0f, TierLevel.FOURTH, R.string.ars_100_word, R.string.ars_100_word_full, arsCurrency, false);
        twoHundred = new OutputSpec(200.0f, TierLevel.FIFTH, R.string.ars_200_word, R.string.ars_200_word_full, arsCurrency, false);
        fiveHundred = new OutputSpec(500.0f, TierLevel.SIXTH, R.string.ars_500_word, R.string.ars_500_word_full, arsCurrency, false);
        thousand = new OutputSpec(1000.0f, TierLevel.SEVENTH, R.string.ars_1000_word, R.string.ars_1000_word_full, arsCurrency, false);
        twoThousand = new OutputSpec(2000.0f, TierLevel.EIGHTH, R.string.ars_2000_word, R.string.ars_2000_word_full, arsCurrency, false);
        tenThousand = new OutputSpec(10000.0f, TierLevel.NINTH, R.string.ars_10000_word, R.string.ars_10000_word_full, arsCurrency, false);
        twentyThousand = new OutputSpec(20000.0f, TierLevel.TENTH, R.string.ars_20000_word, R.string.ars_20000_word_full, arsCurrency, false);
        range = new IntRange2(12, 28);
        // The array size must equal the number of pairs filled in below. Keys 0 to 9 group the
        // values by leading digit, ascending within each group: 0 to 3 are 10, 100, 1000, 10000; 4
        // to 7 are 20, 200, 2000, 20000; 8 and 9 are 50 and 500.
        Pair[] pairs = new Pair[10];
        pairs[0] = new Pair<>(0, ten);
        pairs[1] = new Pair<>(1, hundred);
        pairs[2] = new Pair<>(2, thousand);
        pairs[3] = new Pair<>(3, tenThousand);
        pairs[4] = new Pair<>(4, twenty);
        pairs[5] = new Pair<>(5, twoHundred);
        pairs[6] = new Pair<>(6, twoThousand);
        pairs[7] = new Pair<>(7, twentyThousand);
        pairs[8] = new Pair<>(8, fifty);
        pairs[9] = new Pair<>(9, fiveHundred);
        byValue = MapFactory.hashMapOf(pairs);
    }
}
