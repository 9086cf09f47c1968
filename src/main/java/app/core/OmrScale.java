/*
 * Static table of seven scale specs, each an OutputSpec that pairs a float value with a tier,
 * short and full word strings, the default label style and a flag. SCALE_BY_CODE maps the integer
 * codes 2 to 8 onto those specs, and PAGE_RANGE spans 9 to 28.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class OmrScale {

    public static final OutputSpec SCALE_0_1;
    public static final OutputSpec SCALE_0_5;
    public static final OutputSpec SCALE_1;
    public static final OutputSpec SCALE_5;
    public static final OutputSpec SCALE_10;
    public static final OutputSpec SCALE_20;
    public static final OutputSpec SCALE_50;
    public static final IntRange2 PAGE_RANGE;
    public static final HashMap SCALE_BY_CODE;

    static {
        LabelStyle style = LabelStyle.DEFAULT;
        // The tiers rise with the value, and the last flag is true for 0.1 to 5 but false for 10,
        // 20 and 50.
        SCALE_0_1 = new OutputSpec(0.1F, TierLevel.FIRST, R.string.omr_010_word, R.string.omr_010_word_full, style, true);
        SCALE_0_5 = new OutputSpec(0.5F, TierLevel.SECOND, R.string.omr_050_word, R.string.omr_050_word_full, style, true);
        SCALE_1 = new OutputSpec(1.0F, TierLevel.THIRD, R.string.omr_1_word, R.string.omr_1_word_full, style, true);
        SCALE_5 = new OutputSpec(5.0F, TierLevel.FOURTH, R.string.omr_5_word, R.string.omr_5_word_full, style, true);
        SCALE_10 = new OutputSpec(10.0F, TierLevel.FIFTH, R.string.omr_10_word, R.string.omr_10_word_full, style, false);
        SCALE_20 = new OutputSpec(20.0F, TierLevel.SIXTH, R.string.omr_20_word, R.string.omr_20_word_full, style, false);
        SCALE_50 = new OutputSpec(50.0F, TierLevel.SEVENTH, R.string.omr_50_word, R.string.omr_50_word_full, style, false);
        PAGE_RANGE = new IntRange2(9, 28);
        // The codes do not follow value order: code 5 is SCALE_10 and code 7 is SCALE_5. Look
        // scales up by code rather than assuming sorted order.
        Pair[] pairs = new Pair[]{new Pair(2, SCALE_0_1), new Pair(3, SCALE_0_5), new Pair(4, SCALE_1), new Pair(5, SCALE_10), new Pair(6, SCALE_20), new Pair(7, SCALE_5), new Pair(8, SCALE_50)};
        SCALE_BY_CODE = MapFactory.of(pairs);
    }
}
