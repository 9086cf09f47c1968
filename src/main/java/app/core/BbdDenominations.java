/*
 * Builds six BBD banknote specs once at class load, indexes them in BY_INDEX by integer key and
 * fixes RANGE, all in one static block.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class BbdDenominations {

    public static final OutputSpec BBD_2;
    public static final OutputSpec BBD_5;
    public static final OutputSpec BBD_10;

    public static final OutputSpec BBD_20;
    public static final OutputSpec BBD_50;
    public static final OutputSpec BBD_100;

    // Banknotes by index.
    public static final HashMap BY_INDEX;
    public static final IntRange2 RANGE;

    static {
        // One currency object is shared by every spec.
        Bbd bbd = Bbd.BBD;

        // Tiers rise with face value from FIRST to SIXTH. The final flag is true only for the 2
        // and 5 notes.
        BBD_2 = new OutputSpec(2.0F, TierLevel.FIRST, R.string.bbd_2_word, R.string.bbd_2_word_full, bbd, true);
        BBD_5 = new OutputSpec(5.0F, TierLevel.SECOND, R.string.bbd_5_word, R.string.bbd_5_word_full, bbd, true);
        BBD_10 = new OutputSpec(10.0F, TierLevel.THIRD, R.string.bbd_10_word, R.string.bbd_10_word_full, bbd, false);

        BBD_20 = new OutputSpec(20.0F, TierLevel.FOURTH, R.string.bbd_20_word, R.string.bbd_20_word_full, bbd, false);
        BBD_50 = new OutputSpec(50.0F, TierLevel.FIFTH, R.string.bbd_50_word, R.string.bbd_50_word_full, bbd, false);
        BBD_100 = new OutputSpec(100.0F, TierLevel.SIXTH, R.string.bbd_100_word, R.string.bbd_100_word_full, bbd, false);

        int val1 = 1;
        int val2 = 2;
        int val3 = 3;
        int val4 = 4;
        int val5 = 5;
        int val6 = 6;

        // Keys do not follow face value: 2 maps to BBD_100 and 3 to BBD_2, so lookups must use
        // these exact keys rather than a value order.
        BY_INDEX = MapFactory.hashMapOf(new Pair[]{
                new Pair(val1, BBD_10),
                new Pair(val2, BBD_100),
                new Pair(val3, BBD_2),
                new Pair(val4, BBD_20),
                new Pair(val5, BBD_5),
                new Pair(val6, BBD_50)
        });

        int val8 = 8;
        int val28 = 28;

        RANGE = new IntRange2(val8, val28);
    }

}
