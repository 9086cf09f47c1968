/*
 * Builds the six PYG amount specs from 2000 to 100000, each with a tier level, short and full
 * string resources, the shared PygCurrency.INSTANCE and a flag that is true only for the two
 * lowest. It then indexes them by code in PYG_BY_CODE, beside a fixed range.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class PygTiers {

    public static final OutputSpec PYG_2000;
    public static final OutputSpec PYG_5000;
    public static final OutputSpec PYG_10000;
    public static final OutputSpec PYG_20000;
    public static final OutputSpec PYG_50000;
    public static final OutputSpec PYG_100000;
    public static final IntRange2 PYG_RANGE;
    public static final HashMap PYG_BY_CODE;

    static {
        PygCurrency currency;
        // Assigning the currency inside the first call lets the remaining five specs share that
        // instance.
        PYG_2000 = new OutputSpec(2000.0f, TierLevel.FIRST, R.string.pyg_2000_word, R.string.pyg_2000_word_full, currency = PygCurrency.INSTANCE, true);
        PYG_5000 = new OutputSpec(5000.0f, TierLevel.SECOND, R.string.pyg_5000_word, R.string.pyg_5000_word_full, currency, true);
        PYG_10000 = new OutputSpec(10000.0f, TierLevel.THIRD, R.string.pyg_10000_word, R.string.pyg_10000_word_full, currency, false);
        PYG_20000 = new OutputSpec(20000.0f, TierLevel.FOURTH, R.string.pyg_20000_word, R.string.pyg_20000_word_full, currency, false);
        PYG_50000 = new OutputSpec(50000.0f, TierLevel.FIFTH, R.string.pyg_50000_word, R.string.pyg_50000_word_full, currency, false);
        PYG_100000 = new OutputSpec(100000.0f, TierLevel.SIXTH, R.string.pyg_100000_word, R.string.pyg_100000_word_full, currency, false);
        PYG_RANGE = new IntRange2(8, 28);
        // Codes 2 to 7 follow the amounts sorted as text: 2 is 10000, 3 is 100000 and 4 is 2000,
        // and there is no code 1.
        PYG_BY_CODE = MapFactory.mapOf(
                new Pair<>(2, PYG_10000),
                new Pair<>(3, PYG_100000),
                new Pair<>(4, PYG_2000),
                new Pair<>(5, PYG_20000),
                new Pair<>(6, PYG_5000),
                new Pair<>(7, PYG_50000));
    }
}
