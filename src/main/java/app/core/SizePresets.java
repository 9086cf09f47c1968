/*
 * Static table of five OutputSpec presets built on SouthSudanesePoundCurrency.INSTANCE, with
 * values 5, 10, 20, 50 and 100 and their word string resources, plus an IntRange2 and a lookup
 * map.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class SizePresets {
    public static final OutputSpec size5;
    public static final OutputSpec size10;
    public static final OutputSpec size20;
    public static final OutputSpec size50;
    public static final OutputSpec size100;
    public static final IntRange2 sizeRange;
    public static final HashMap sizeByKey;

    static {
        SouthSudanesePoundCurrency c = SouthSudanesePoundCurrency.INSTANCE;
        // The last constructor argument is true only for the 5 and 10 presets.
        size5 = new OutputSpec(5f, TierLevel.FIRST, R.string.ssp_5_word, R.string.ssp_5_word_full, c, true);
        size10 = new OutputSpec(10f, TierLevel.SECOND, R.string.ssp_10_word, R.string.ssp_10_word_full, c, true);
        size20 = new OutputSpec(20f, TierLevel.THIRD, R.string.ssp_20_word, R.string.ssp_20_word_full, c, false);
        size50 = new OutputSpec(50f, TierLevel.FOURTH, R.string.ssp_50_word, R.string.ssp_50_word_full, c, false);
        size100 = new OutputSpec(100f, TierLevel.FIFTH, R.string.ssp_100_word, R.string.ssp_100_word_full, c, false);
        sizeRange = new IntRange2(7, 28);
        // Keys 2 through 6 are not in value order: 2 gives size10, 3 size100, 4 size20, 5 size5
        // and 6 size50.
        sizeByKey = MapFactory.mapOf(
            new Pair(2, size10),
            new Pair(3, size100),
            new Pair(4, size20),
            new Pair(5, size5),
            new Pair(6, size50)
        );
    }
}
