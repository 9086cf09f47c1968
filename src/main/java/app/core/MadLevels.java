/*
 * Builds four OutputSpec entries for the values 20, 50, 100 and 200, each with a TierLevel, two
 * string resources and CurrencyMad; only the 20 entry passes true as the last flag. levelsByCode
 * maps codes 2 to 100, 3 to 20, 4 to 200 and 5 to 50, so codes do not follow value order. range is
 * IntRange2 over 6 and 28.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class MadLevels {
    public static final OutputSpec madLevel20;
    public static final OutputSpec madLevel50;
    public static final OutputSpec madLevel100;
    public static final OutputSpec madLevel200;
    public static final IntRange2 range;
    public static final HashMap levelsByCode;

    static {
        CurrencyMad currencyMad = CurrencyMad.INSTANCE;
        madLevel20 = new OutputSpec(20.0f, TierLevel.FIRST, R.string.mad_20_word, R.string.mad_20_word_full, currencyMad, true);
        madLevel50 = new OutputSpec(50.0f, TierLevel.SECOND, R.string.mad_50_word, R.string.mad_50_word_full, currencyMad, false);
        madLevel100 = new OutputSpec(100.0f, TierLevel.THIRD, R.string.mad_100_word, R.string.mad_100_word_full, currencyMad, false);
        madLevel200 = new OutputSpec(200.0f, TierLevel.FOURTH, R.string.mad_200_word, R.string.mad_200_word_full, currencyMad, false);
        range = new IntRange2(6, 28);
        levelsByCode = MapFactory.fromPairs(new Pair[]{new Pair<>(2, madLevel100), new Pair<>(3, madLevel20), new Pair<>(4, madLevel200), new Pair<>(5, madLevel50)});
    }
}
