/*
 * Defines five banknote specs (5, 10, 20, 50, 100) as static constants, plus an IntRange2 and an
 * index map over them. Tiers rise with face value from FIRST to FIFTH, and only five and ten pass
 * true as the last argument. Each spec reads AudCurrency.INSTANCE afresh, but that is the same
 * static field every time.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class AudDenominations {
    public static final IntRange2 range;
    public static final OutputSpec five;
    public static final OutputSpec ten;
    public static final OutputSpec twenty;
    public static final OutputSpec fifty;
    public static final OutputSpec hundred;
    public static final HashMap byValue;

    static {
        // Reading AudCurrency.INSTANCE here makes that class initialize before any spec is built.
        AudCurrency audCurrency = AudCurrency.INSTANCE;
        five = new OutputSpec(5.0f, TierLevel.FIRST, R.string.aud_5_word, R.string.aud_5_word_full, audCurrency, true);
        AudCurrency audCurrency2 = AudCurrency.INSTANCE;
        ten = new OutputSpec(10.0f, TierLevel.SECOND, R.string.aud_10_word, R.string.aud_10_word_full, audCurrency2, true);
        AudCurrency audCurrency3 = AudCurrency.INSTANCE;
        twenty = new OutputSpec(20.0f, TierLevel.THIRD, R.string.aud_20_word, R.string.aud_20_word_full, audCurrency3, false);
        AudCurrency audCurrency4 = AudCurrency.INSTANCE;
        fifty = new OutputSpec(50.0f, TierLevel.FOURTH, R.string.aud_50_word, R.string.aud_50_word_full, audCurrency4, false);
        AudCurrency audCurrency5 = AudCurrency.INSTANCE;
        hundred = new OutputSpec(100.0f, TierLevel.FIFTH, R.string.aud_100_word, R.string.aud_100_word_full, audCurrency5, false);
        range = new IntRange2(7, 28);
        // Keys follow the face values sorted as text (10, 100, 20, 5, 50). So key 3 is five, the
        // lowest note, and key 0 is ten.
        Pair[] pairs = new Pair[5];
        pairs[0] = new Pair<>(0, ten);
        pairs[1] = new Pair<>(1, hundred);
        pairs[2] = new Pair<>(2, twenty);
        pairs[3] = new Pair<>(3, five);
        pairs[4] = new Pair<>(4, fifty);
        byValue = MapFactory.hashMapOf(pairs);
    }
}
