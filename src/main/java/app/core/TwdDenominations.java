/*
 * Builds five TWD banknote specs once at class load, then indexes them in BY_INDEX by integer key
 * and fixes RANGE in the same static block.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class TwdDenominations {

    public static final OutputSpec TWD_100;
    public static final OutputSpec TWD_200;
    public static final OutputSpec TWD_500;

    public static final OutputSpec TWD_1000;
    public static final OutputSpec TWD_2000;

    // Banknotes by index.
    public static final HashMap BY_INDEX;
    public static final IntRange2 RANGE;

    static {
        LocalNameTwd twd = LocalNameTwd.instance;

        // Tiers rise with face value from FIRST to FIFTH. The final flag is true only for the 100
        // and 200 notes.
        TWD_100 = new OutputSpec(100.0F, TierLevel.FIRST, R.string.twd_100_word, R.string.twd_100_word_full, twd, true);
        TWD_200 = new OutputSpec(200.0F, TierLevel.SECOND, R.string.twd_200_word, R.string.twd_200_word_full, twd, true);
        TWD_500 = new OutputSpec(500.0F, TierLevel.THIRD, R.string.twd_500_word, R.string.twd_500_word_full, twd, false);

        TWD_1000 = new OutputSpec(1000.0F, TierLevel.FOURTH, R.string.twd_1000_word, R.string.twd_1000_word_full, twd, false);
        TWD_2000 = new OutputSpec(2000.0F, TierLevel.FIFTH, R.string.twd_2000_word, R.string.twd_2000_word_full, twd, false);

        int val2 = 2;
        int val3 = 3;
        int val4 = 4;
        int val5 = 5;
        int val6 = 6;

        // Keys run from 2 to 6 with no key 1 and do not follow face-value order: 3 maps to
        // TWD_1000 and 4 to TWD_200.
        BY_INDEX = MapFactory.hashMapOf(new Pair[]{
                new Pair(val2, TWD_100),
                new Pair(val3, TWD_1000),
                new Pair(val4, TWD_200),
                new Pair(val5, TWD_2000),
                new Pair(val6, TWD_500)
        });

        int val7 = 7;
        int val28 = 28;
        // Starts at 7, one below the 8 in BbdDenominations, with the same upper bound of 28.
        RANGE = new IntRange2(val7, val28);
    }
}
