/*
 * Static table of five bhd amount presets, each an OutputSpec with a value, a tier, short and full
 * string resources, the shared currency name and a flag that is true only for 0.5 and 1. It also
 * holds a size range and a lookup map by integer key.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class BhdPresets {
    public static final OutputSpec halfPreset =
            new OutputSpec(0.5f, TierLevel.FIRST, R.string.bhd_050_word, R.string.bhd_050_word_full,
                    LocalizedCurrencyName.INSTANCE, true);
    public static final OutputSpec onePreset =
            new OutputSpec(1f, TierLevel.SECOND, R.string.bhd_1_word, R.string.bhd_1_word_full,
                    LocalizedCurrencyName.INSTANCE, true);
    public static final OutputSpec fivePreset =
            new OutputSpec(5f, TierLevel.THIRD, R.string.bhd_5_word, R.string.bhd_5_word_full,
                    LocalizedCurrencyName.INSTANCE, false);

    public static final OutputSpec tenPreset =
            new OutputSpec(10f, TierLevel.FOURTH, R.string.bhd_10_word, R.string.bhd_10_word_full,
                    LocalizedCurrencyName.INSTANCE, false);
    public static final OutputSpec twentyPreset =
            new OutputSpec(20f, TierLevel.FIFTH, R.string.bhd_20_word, R.string.bhd_20_word_full,
                    LocalizedCurrencyName.INSTANCE, false);
    public static final IntRange2 sizeSpec = new IntRange2(7, 28);

    /**
     * Keys 1 to 5 follow the text order of the amounts ("0.5", "1", "10", "20", "5"), not their
     * numeric order, so key 3 gives 10 and key 5 gives 5.
     */
    public static final HashMap presetMap = MapFactory.mapOf(new Pair[] {
            new Pair<>(1, halfPreset),
            new Pair<>(2, onePreset),
            new Pair<>(3, tenPreset),
            new Pair<>(4, twentyPreset),
            new Pair<>(5, fivePreset)});
}
