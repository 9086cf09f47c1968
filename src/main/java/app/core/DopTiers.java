/*
 * Builds the six DOP amount specs from 50 to 2000, each with a tier level, a short and a full
 * string resource, the shared DopCurrency.DEFAULT and a flag that is true only for 50 and 100. It
 * then indexes them by integer code in DOP_BY_CODE, next to a fixed range.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class DopTiers {

    public static final OutputSpec DOP_50;
    public static final OutputSpec DOP_100;
    public static final OutputSpec DOP_200;
    public static final OutputSpec DOP_500;
    public static final OutputSpec DOP_1000;
    public static final OutputSpec DOP_2000;
    public static final IntRange2 DOP_RANGE;
    public static final HashMap DOP_BY_CODE;

    static {
        DopCurrency currency;
        // The currency is captured into a local inside the first constructor call, so the next
        // five specs reuse the same instance.
        DOP_50 = new OutputSpec(50.0f, TierLevel.FIRST, R.string.dop_50_word, R.string.dop_50_word_full, currency = DopCurrency.DEFAULT, true);
        DOP_100 = new OutputSpec(100.0f, TierLevel.SECOND, R.string.dop_100_word, R.string.dop_100_word_full, currency, true);
        DOP_200 = new OutputSpec(200.0f, TierLevel.THIRD, R.string.dop_200_word, R.string.dop_200_word_full, currency, false);
        DOP_500 = new OutputSpec(500.0f, TierLevel.FOURTH, R.string.dop_500_word, R.string.dop_500_word_full, currency, false);
        DOP_1000 = new OutputSpec(1000.0f, TierLevel.FIFTH, R.string.dop_1000_word, R.string.dop_1000_word_full, currency, false);
        DOP_2000 = new OutputSpec(2000.0f, TierLevel.SIXTH, R.string.dop_2000_word, R.string.dop_2000_word_full, currency, false);
        DOP_RANGE = new IntRange2(8, 28);
        // Codes follow the amounts sorted as text rather than as numbers: 1 is 100, 2 is 1000 and
        // 5 is 50, while codes 0 and 7 have no entry.
        DOP_BY_CODE = MapFactory.mapOf(
                new Pair<>(1, DOP_100),
                new Pair<>(2, DOP_1000),
                new Pair<>(3, DOP_200),
                new Pair<>(4, DOP_2000),
                new Pair<>(5, DOP_50),
                new Pair<>(6, DOP_500));
    }
}
