/*
 * Defines seven PRB denominations, 1 to 200, as shared OutputSpec constants. Each constant has a
 * tier in ascending order, a short and a full string resource, and PrbLocale.instance. byCode
 * looks the constants up by integer code, and limits carries one fixed range beside them.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

/**
 * PRB denominations and the mapping of keypad digits to them.
 */
public abstract class ProbabilityTable {

    /**
     * Only the 1 and 5 specs pass true as the last argument; every larger one passes false.
     */
    public static final OutputSpec unit1 = new OutputSpec(
            1f,
            TierLevel.FIRST,
            R.string.prb_1_word,
            R.string.prb_1_word_full,
            PrbLocale.instance,
            true
    );

    public static final OutputSpec unit5 = new OutputSpec(
            5f,
            TierLevel.SECOND,
            R.string.prb_5_word,
            R.string.prb_5_word_full,
            PrbLocale.instance,
            true
    );

    public static final OutputSpec unit10 = new OutputSpec(
            10f,
            TierLevel.THIRD,
            R.string.prb_10_word,
            R.string.prb_10_word_full,
            PrbLocale.instance,
            false
    );

    public static final OutputSpec unit25 = new OutputSpec(
            25f,
            TierLevel.FOURTH,
            R.string.prb_25_word,
            R.string.prb_25_word_full,
            PrbLocale.instance,
            false
    );

    public static final OutputSpec unit50 = new OutputSpec(
            50f,
            TierLevel.FIFTH,
            R.string.prb_50_word,
            R.string.prb_50_word_full,
            PrbLocale.instance,
            false
    );

    public static final OutputSpec unit100 = new OutputSpec(
            100f,
            TierLevel.SIXTH,
            R.string.prb_100_word,
            R.string.prb_100_word_full,
            PrbLocale.instance,
            false
    );

    public static final OutputSpec unit200 = new OutputSpec(
            200f,
            TierLevel.SEVENTH,
            R.string.prb_200_word,
            R.string.prb_200_word_full,
            PrbLocale.instance,
            false
    );

    /**
     * This range runs from 9 to 28, where the HKD table's runs from 8 to 28.
     */
    public static final IntRange2 limits = new IntRange2(9, 28);

    /**
     * Declared after the constants, so static initialization sees them as non-null. Codes 2 to 8
     * do not follow value order: 4 gives 100, 6 gives 25 and 7 gives 5, and any other code gets
     * null from get.
     */
    public static final HashMap byCode = MapFactory.mapOf(new Pair[]{
            new Pair<>(2, unit1),
            new Pair<>(3, unit10),
            new Pair<>(4, unit100),
            new Pair<>(5, unit200),
            new Pair<>(6, unit25),
            new Pair<>(7, unit5),
            new Pair<>(8, unit50)
    });
}
