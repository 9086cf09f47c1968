/*
 * Defines five fixed CLP amount tiers, each an OutputSpec with a tier level, two string resources
 * and the currency. It also defines a 7 to 28 range and a HashMap from integer keys to the tiers.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class LimitTiers {
    public static final HashMap tierByKey;
    public static final OutputSpec limit1000;
    public static final OutputSpec limit10000;
    public static final OutputSpec limit2000;
    public static final OutputSpec limit20000;
    public static final OutputSpec limit5000;
    public static final IntRange2 trialPeriod;

    static {
        float amount = 1000.0F;
        TierLevel level = TierLevel.FIRST;
        ClpCurrency currency = ClpCurrency.INSTANCE;
        // The final argument is true only for the 1000 and 2000 tiers.
        limit1000 = new OutputSpec(amount, level, R.string.clp_1000_word, R.string.clp_1000_word_full, currency, true);
        amount = 2000.0F;
        level = TierLevel.SECOND;
        limit2000 = new OutputSpec(amount, level, R.string.clp_2000_word, R.string.clp_2000_word_full, currency, true);
        amount = 5000.0F;
        level = TierLevel.THIRD;
        limit5000 = new OutputSpec(amount, level, R.string.clp_5000_word, R.string.clp_5000_word_full, currency, false);
        amount = 10000.0F;
        level = TierLevel.FOURTH;
        limit10000 = new OutputSpec(amount, level, R.string.clp_10000_word, R.string.clp_10000_word_full, currency, false);
        amount = 20000.0F;
        level = TierLevel.FIFTH;
        limit20000 = new OutputSpec(amount, level, R.string.clp_20000_word, R.string.clp_20000_word_full, currency, false);
        trialPeriod = new IntRange2(7, 28);
        // Keys do not follow amount order: 2 maps to 10000 and 3 maps to 2000, so a key says
        // nothing about size.
        Pair[] pairs = new Pair[]{new Pair<>(1, limit1000), new Pair<>(2, limit10000), new Pair<>(3, limit2000), new Pair<>(4, limit20000), new Pair<>(5, limit5000)};
        tierByKey = MapFactory.hashMapOf(pairs);
    }
}
