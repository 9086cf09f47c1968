/*
 * Defines six banknote specs from 200 to 10000 as static constants, plus an IntRange2 and an index
 * map over them. Tiers run FIRST to SIXTH in ascending face value, and only the two lowest notes
 * pass true as the last argument. Every spec shares the same LekCurrency.INSTANCE. The map is
 * filled after all specs exist.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class AlbanianDenominations {
    public static final IntRange2 range;
    public static final OutputSpec twoHundred;
    public static final OutputSpec fiveHundred;
    public static final OutputSpec thousand;
    public static final OutputSpec twoThousand;
    public static final OutputSpec fiveThousand;
    public static final OutputSpec tenThousand;
    public static final HashMap byValue;

    static {
        twoHundred = new OutputSpec(200.0f, TierLevel.FIRST, R.string.all_200_word, R.string.all_200_word_full, LekCurrency.INSTANCE, true);
        // The lekCurrency locals all alias the one INSTANCE object, so every spec holds the same
        // reference.
        LekCurrency lekCurrency = LekCurrency.INSTANCE;
        LekCurrency lekCurrency2 = lekCurrency;
        fiveHundred = new OutputSpec(500.0f, TierLevel.SECOND, R.string.all_500_word, R.string.all_500_word_full, lekCurrency2, true);
        LekCurrency lekCurrency3 = lekCurrency;
        thousand = new OutputSpec(1000.0f, TierLevel.THIRD, R.string.all_1000_word, R.string.all_1000_word_full, lekCurrency3, false);
        LekCurrency lekCurrency4 = lekCurrency;
        twoThousand = new OutputSpec(2000.0f, TierLevel.FOURTH, R.string.all_2000_word, R.string.all_2000_word_full, lekCurrency4, false);
        LekCurrency lekCurrency5 = lekCurrency;
        fiveThousand = new OutputSpec(5000.0f, TierLevel.FIFTH, R.string.all_5000_word, R.string.all_5000_word_full, lekCurrency5, false);
        LekCurrency lekCurrency6 = lekCurrency;
        tenThousand = new OutputSpec(10000.0f, TierLevel.SIXTH, R.string.all_10000_word, R.string.all_10000_word_full, lekCurrency6, false);
        range = new IntRange2(8, 28);
        // Index keys follow the face values sorted as text (1000, 10000, 200, 2000, 500, 5000). So
        // key 0 is thousand and key 2 is twoHundred, not the lowest note.
        Pair[] pairs = new Pair[6];
        pairs[0] = new Pair<>(0, thousand);
        pairs[1] = new Pair<>(1, tenThousand);
        pairs[2] = new Pair<>(2, twoHundred);
        pairs[3] = new Pair<>(3, twoThousand);
        pairs[4] = new Pair<>(4, fiveHundred);
        pairs[5] = new Pair<>(5, fiveThousand);
        byValue = MapFactory.hashMapOf(pairs);
    }
}
