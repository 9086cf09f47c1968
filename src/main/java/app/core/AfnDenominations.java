/*
 * Defines six banknote specs as static constants, plus an IntRange2 and an index map over them.
 * Each spec gets a face value, a tier from FIRST to SIXTH in ascending value order, two string
 * resources and the shared LocalNameLabel.LOCAL_NAME value. Only ten and twenty pass true as the
 * last argument. byValue is built last, so every spec it holds is already assigned.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class AfnDenominations {
    public static final OutputSpec ten;
    public static final OutputSpec twenty;
    public static final OutputSpec fifty;
    public static final OutputSpec hundred;
    public static final OutputSpec fiveHundred;
    public static final OutputSpec thousand;
    public static final IntRange2 range;
    public static final HashMap byValue;

    static {
        ten = new OutputSpec(10.0f, TierLevel.FIRST, R.string.afn_10_word, R.string.afn_10_word_full, LocalNameLabel.LOCAL_NAME, true);
        LocalNameLabel localNameLabel = LocalNameLabel.LOCAL_NAME;
        twenty = new OutputSpec(20.0f, TierLevel.SECOND, R.string.afn_20_word, R.string.afn_20_word_full, localNameLabel, true);
        fifty = new OutputSpec(50.0f, TierLevel.THIRD, R.string.afn_50_word, R.string.afn_50_word_full, localNameLabel, false);
        hundred = new OutputSpec(100.0f, TierLevel.FOURTH, R.string.afn_100_word, R.string.afn_100_word_full, localNameLabel, false);
        fiveHundred = new OutputSpec(500.0f, TierLevel.FIFTH, R.string.afn_500_word, R.string.afn_500_word_full, localNameLabel, false);
        thousand = new OutputSpec(1000.0f, TierLevel.SIXTH, R.string.afn_1000_word, R.string.afn_1000_word_full, localNameLabel, false);
        range = new IntRange2(8, 28);
        // Keys 0 to 5 are indices, not face values. They follow the values sorted as text (10,
        // 100, 1000, 20, 50, 500), not the tier order. Anything that walks byValue by key sees
        // ten, hundred, thousand, twenty, fifty, fiveHundred.
        Pair[] pairs = new Pair[6];
        pairs[0] = new Pair<>(0, ten);
        pairs[1] = new Pair<>(1, hundred);
        pairs[2] = new Pair<>(2, thousand);
        pairs[3] = new Pair<>(3, twenty);
        pairs[4] = new Pair<>(4, fifty);
        pairs[5] = new Pair<>(5, fiveHundred);
        byValue = MapFactory.hashMapOf(pairs);
    }
}
