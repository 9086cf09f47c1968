/*
 * Defines five banknote specs (10, 25, 50, 100, 200) as static constants, plus an IntRange2 and an
 * index map over them. Tiers rise with face value from FIRST to FIFTH, and only ten and twentyFive
 * pass true as the last argument. All specs share AwgCurrency.INSTANCE.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class AwgDenominations {
    public static final OutputSpec ten;
    public static final OutputSpec twentyFive;
    public static final OutputSpec fifty;
    public static final OutputSpec hundred;
    public static final OutputSpec twoHundred;
    public static final IntRange2 range;
    public static final HashMap byValue;

    static {
        ten = new OutputSpec(10.0f, TierLevel.FIRST, R.string.awg_10_word, R.string.awg_10_word_full, AwgCurrency.INSTANCE, true);
        AwgCurrency awgCurrency = AwgCurrency.INSTANCE;
        twentyFive = new OutputSpec(25.0f, TierLevel.SECOND, R.string.awg_25_word, R.string.awg_25_word_full, awgCurrency, true);
        fifty = new OutputSpec(50.0f, TierLevel.THIRD, R.string.awg_50_word, R.string.awg_50_word_full, awgCurrency, false);
        hundred = new OutputSpec(100.0f, TierLevel.FOURTH, R.string.awg_100_word, R.string.awg_100_word_full, awgCurrency, false);
        twoHundred = new OutputSpec(200.0f, TierLevel.FIFTH, R.string.awg_200_word, R.string.awg_200_word_full, awgCurrency, false);
        range = new IntRange2(7, 28);
        // Keys follow the face values sorted as text (10, 100, 200, 25, 50). That puts twoHundred
        // at key 2, ahead of twentyFive at key 3.
        Pair[] pairs = new Pair[5];
        pairs[0] = new Pair<>(0, ten);
        pairs[1] = new Pair<>(1, hundred);
        pairs[2] = new Pair<>(2, twoHundred);
        pairs[3] = new Pair<>(3, twentyFive);
        pairs[4] = new Pair<>(4, fifty);
        byValue = MapFactory.hashMapOf(pairs);
    }
}
