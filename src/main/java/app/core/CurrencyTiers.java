/*
 * Defines one OutputSpec per INR denomination from 5 to 2000, each with a value, a TierLevel, a
 * short and a full string resource, the currency and a flag, and indexes them by integer code. The
 * static initializer builds everything once, so the map and the named constants share the same
 * objects.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class CurrencyTiers {
    public static final HashMap tiersByCode;
    public static final IntRange2 range;
    public static final OutputSpec INR_5;
    public static final OutputSpec INR_10;
    public static final OutputSpec INR_20;
    public static final OutputSpec INR_50;
    public static final OutputSpec INR_100;
    public static final OutputSpec INR_200;
    public static final OutputSpec INR_500;
    public static final OutputSpec INR_2000;

    static {
        CurrencyInr inr = CurrencyInr.INSTANCE;
        // Only the three smallest denominations, 5, 10 and 20, pass true as the last argument; the
        // rest pass false.
        INR_5 = new OutputSpec(5.0f, TierLevel.FIRST, R.string.inr_5_word, R.string.inr_5_word_full, inr, true);
        INR_10 = new OutputSpec(10.0f, TierLevel.SECOND, R.string.inr_10_word, R.string.inr_10_word_full, inr, true);
        INR_20 = new OutputSpec(20.0f, TierLevel.THIRD, R.string.inr_20_word, R.string.inr_20_word_full, inr, true);
        INR_50 = new OutputSpec(50.0f, TierLevel.FOURTH, R.string.inr_50_word, R.string.inr_50_word_full, inr, false);
        INR_100 = new OutputSpec(100.0f, TierLevel.FIFTH, R.string.inr_100_word, R.string.inr_100_word_full, inr, false);
        INR_200 = new OutputSpec(200.0f, TierLevel.SIXTH, R.string.inr_200_word, R.string.inr_200_word_full, inr, false);
        INR_500 = new OutputSpec(500.0f, TierLevel.SEVENTH, R.string.inr_500_word, R.string.inr_500_word_full, inr, false);
        final OutputSpec out = new OutputSpec(2000.0f, TierLevel.EIGHTH, R.string.inr_2000_word, R.string.inr_2000_word_full, inr, false);
        INR_2000 = out;
        range = new IntRange2(10, 28);

        // Codes run from 2 to 9 and do not follow value order: for example, 2 maps to INR_10, 6 to
        // INR_2000 and 7 to INR_5. Looking up any other key returns null, as HashMap does for
        // absent keys.
        tiersByCode = MapFactory.hashMapOf(new Pair[]{
                new Pair<>(Integer.valueOf(3), INR_100),
                new Pair<>(Integer.valueOf(6), INR_2000),
                new Pair<>(Integer.valueOf(8), INR_50),
                new Pair<>(Integer.valueOf(9), INR_500),
                new Pair<>(Integer.valueOf(7), INR_5),
                new Pair<>(Integer.valueOf(4), INR_20),
                new Pair<>(Integer.valueOf(2), INR_10),
                new Pair<>(Integer.valueOf(5), INR_200)
        });
    }
}
