/*
 * Defines five denominations of one currency as OutputSpec constants. Each ties a face value to a
 * TierLevel, two string resources and a flag. TierLevel rises from FIRST to FIFTH as the face
 * value rises, and the flag is true only for 500 and 1000. tiersByCount indexes the tiers by the
 * keys 2 to 6, which do not follow face-value order: 2 maps to 1000, 3 to 10000, 4 to 2000, 5 to
 * 500 and 6 to 5000.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class KmfTiers {

    /** 500 */
    public static final OutputSpec tier500 = new OutputSpec(
            500.0F,
            TierLevel.FIRST,
            R.string.kmf_500_word,
            R.string.kmf_500_word_full,
            KmfCurrency.INSTANCE,
            true);

    /** 1000 */
    public static final OutputSpec tier1000 = new OutputSpec(
            1000.0F,
            TierLevel.SECOND,
            R.string.kmf_1000_word,
            R.string.kmf_1000_word_full,
            KmfCurrency.INSTANCE,
            true);

    /** 2000 */
    public static final OutputSpec tier2000 = new OutputSpec(
            2000.0F,
            TierLevel.THIRD,
            R.string.kmf_2000_word,
            R.string.kmf_2000_word_full,
            KmfCurrency.INSTANCE,
            false);

    /** 5000 */
    public static final OutputSpec tier5000 = new OutputSpec(
            5000.0F,
            TierLevel.FOURTH,
            R.string.kmf_5000_word,
            R.string.kmf_5000_word_full,
            KmfCurrency.INSTANCE,
            false);

    /** 10000 */
    public static final OutputSpec tier10000 = new OutputSpec(
            10000.0F,
            TierLevel.FIFTH,
            R.string.kmf_10000_word,
            R.string.kmf_10000_word_full,
            KmfCurrency.INSTANCE,
            false);

    public static final IntRange2 dayRange = new IntRange2(7, 28);

    /**
     * The map is raw and built from Integer keys, so a lookup with a key of another boxed type,
     * such as Long 2, finds nothing.
     */
    public static final HashMap tiersByCount = MapFactory.hashMapOf(new Pair[] {
            // Denom: 1000
            new Pair<>(2, tier1000),

            // Denom: 10000
            new Pair<>(3, tier10000),

            // Denom: 2000
            new Pair<>(4, tier2000),

            // Denom: 500
            new Pair<>(5, tier500),

            // Denom: 5000
            new Pair<>(6, tier5000)
    });
}
