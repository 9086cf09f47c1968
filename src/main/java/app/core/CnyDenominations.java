/*
 * Static table of yuan denominations, built once in the static initializer. Each OutputSpec holds
 * a face value, a tier, short and full word resources, the default currency name and a boolean
 * flag. lookup maps the integer keys 1 to 8 onto these specs, and range holds the bounds 10 and
 * 28.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

/**
 * CNY denominations and their lookup by index.
 */
public abstract class CnyDenominations {
    /**
     * The keys are not in value order: 4 is TEN, 5 is HUNDRED, 6 is TWENTY, 7 is FIVE and 8 is
     * FIFTY. A key outside 1 to 8 has no entry, so HashMap.get returns null for it.
     */
    public static final HashMap lookup;
    public static final IntRange2 range;

    public static final OutputSpec TENTH;
    public static final OutputSpec HALF;
    public static final OutputSpec ONE;
    public static final OutputSpec FIVE;
    public static final OutputSpec TEN;
    public static final OutputSpec TWENTY;
    public static final OutputSpec FIFTY;
    public static final OutputSpec HUNDRED;

    static {
        // The two fractional denominations, 0.1 and 0.5, have a null tier. The whole-yuan ones get
        // FIRST through SIXTH in ascending value order.
        TENTH = new OutputSpec(0.1f,
                null,
                R.string.cny_010_word,
                R.string.cny_010_word_full,
                CnyCurrencyName.DEFAULT,
                true);

        HALF = new OutputSpec(0.5f,
                null,
                R.string.cny_050_word,
                R.string.cny_050_word_full,
                CnyCurrencyName.DEFAULT,
                true);

        ONE = new OutputSpec(1.0f,
                TierLevel.FIRST,
                R.string.cny_1_word,
                R.string.cny_1_word_full,
                CnyCurrencyName.DEFAULT,
                true);

        FIVE = new OutputSpec(5.0f,
                TierLevel.SECOND,
                R.string.cny_5_word,
                R.string.cny_5_word_full,
                CnyCurrencyName.DEFAULT,
                true);

        // The final flag is true for every value up to 5 and false from 10 upward. Keep this split
        // in mind when adding a denomination.
        TEN = new OutputSpec(10.0f,
                TierLevel.THIRD,
                R.string.cny_10_word,
                R.string.cny_10_word_full,
                CnyCurrencyName.DEFAULT,
                false);

        TWENTY = new OutputSpec(20.0f,
                TierLevel.FOURTH,
                R.string.cny_20_word,
                R.string.cny_20_word_full,
                CnyCurrencyName.DEFAULT,
                false);

        FIFTY = new OutputSpec(50.0f,
                TierLevel.FIFTH,
                R.string.cny_50_word,
                R.string.cny_50_word_full,
                CnyCurrencyName.DEFAULT,
                false);

        HUNDRED = new OutputSpec(100.0f,
                TierLevel.SIXTH,
                R.string.cny_100_word,
                R.string.cny_100_word_full,
                CnyCurrencyName.DEFAULT,
                false);

        // Each key must stay paired with the spec its callers expect. Reordering these pairs
        // changes which denomination a key returns.
        lookup = MapFactory.mapOf(
                new Pair<Integer, OutputSpec>(1, TENTH),
                new Pair<Integer, OutputSpec>(2, HALF),
                new Pair<Integer, OutputSpec>(3, ONE),
                new Pair<Integer, OutputSpec>(4, TEN),
                new Pair<Integer, OutputSpec>(5, HUNDRED),
                new Pair<Integer, OutputSpec>(6, TWENTY),
                new Pair<Integer, OutputSpec>(7, FIVE),
                new Pair<Integer, OutputSpec>(8, FIFTY)
        );
        range = new IntRange2(10, 28);
    }
}
