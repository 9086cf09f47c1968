/*
 * Holds five constant OutputSpec values built from 5, 10, 20, 50 and 100. Each has its own
 * TierLevel from FIRST to FIFTH, a pair of string resources and CurrencyLrd.instance, and only the
 * 5 and 10 specs pass true. It also holds an IntRange2 from 7 to 28 and a map keyed 2 to 6. That
 * map is not in value order: 2 gives ten, 3 hundred, 4 twenty, 5 five and 6 fifty.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class ZoomPresets {

    public static final OutputSpec fivePreset = new OutputSpec(5f, TierLevel.FIRST, R.string.lrd_5_word, R.string.lrd_5_word_full, CurrencyLrd.instance, true);
    public static final OutputSpec tenPreset = new OutputSpec(10f, TierLevel.SECOND, R.string.lrd_10_word, R.string.lrd_10_word_full, CurrencyLrd.instance, true);

    public static final OutputSpec twentyPreset = new OutputSpec(20f, TierLevel.THIRD, R.string.lrd_20_word, R.string.lrd_20_word_full, CurrencyLrd.instance, false);

    public static final OutputSpec fiftyPreset = new OutputSpec(50f, TierLevel.FOURTH, R.string.lrd_50_word, R.string.lrd_50_word_full, CurrencyLrd.instance, false);
    public static final OutputSpec hundredPreset = new OutputSpec(100f, TierLevel.FIFTH, R.string.lrd_100_word, R.string.lrd_100_word_full, CurrencyLrd.instance, false);
    public static final IntRange2 zoomRange = new IntRange2(7, 28);
    public static final HashMap presetsByStep = MapFactory.mapOf(new Pair[]{
            new Pair(2, tenPreset),
            new Pair(3, hundredPreset),
            new Pair(4, twentyPreset),
            new Pair(5, fivePreset),
            new Pair(6, fiftyPreset)
    });

}
