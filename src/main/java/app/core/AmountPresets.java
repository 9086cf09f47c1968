/*
 * Defines six HKD denominations, 10 to 1000, as shared OutputSpec constants. Each constant pairs a
 * value with an ascending tier, a short and a full string resource, and CurrencyCode.instance.
 * byKey looks the constants up by integer key, and limits holds one fixed range beside them.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

/**
 * HKD denominations and the mapping of keypad digits to them.
 */
public abstract class AmountPresets {

    /**
     * Only the 10 and 20 specs pass true as the last argument; every larger one passes false.
     */
    public static final OutputSpec unit10 = new OutputSpec(
            10f,
            TierLevel.FIRST,
            R.string.hkd_10_word,
            R.string.hkd_10_word_full,
            CurrencyCode.instance,
            true
    );

    public static final OutputSpec unit20 = new OutputSpec(
            20f,
            TierLevel.SECOND,
            R.string.hkd_20_word,
            R.string.hkd_20_word_full,
            CurrencyCode.instance,
            true
    );

    public static final OutputSpec unit50 = new OutputSpec(
            50f,
            TierLevel.THIRD,
            R.string.hkd_50_word,
            R.string.hkd_50_word_full,
            CurrencyCode.instance,
            false
    );

    public static final OutputSpec unit100 = new OutputSpec(
            100f,
            TierLevel.FOURTH,
            R.string.hkd_100_word,
            R.string.hkd_100_word_full,
            CurrencyCode.instance,
            false
    );

    public static final OutputSpec unit500 = new OutputSpec(
            500f,
            TierLevel.FIFTH,
            R.string.hkd_500_word,
            R.string.hkd_500_word_full,
            CurrencyCode.instance,
            false
    );

    public static final OutputSpec unit1000 = new OutputSpec(
            1000f,
            TierLevel.SIXTH,
            R.string.hkd_1000_word,
            R.string.hkd_1000_word_full,
            CurrencyCode.instance,
            false
    );

    public static final IntRange2 limits = new IntRange2(8, 28);

    /**
     * Static fields initialize in declaration order, so this map has to come after the constants
     * or it would hold nulls. Keys 2 to 7 do not follow value order: 3 gives 100, 4 gives 1000 and
     * 5 gives 20, and any other key gets null from get.
     */
    public static final HashMap byKey = MapFactory.mapOf(new Pair[]{
            new Pair<>(2, unit10),
            new Pair<>(3, unit100),
            new Pair<>(6, unit50),
            new Pair<>(7, unit500),
            new Pair<>(4, unit1000),
            new Pair<>(5, unit20)
    });
}
