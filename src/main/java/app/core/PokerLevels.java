/*
 * Defines seven PKR banknote specs from 10 to 5000, each with a face value, a tier FIRST through
 * SEVENTH, two string resources and the PkrCurrency instance, plus a range of two sizes and a
 * lookup from integer id to spec. Ids run from 2 to 8 with no id 1, and they do not follow value
 * order: id 3 is 100 and id 5 is 20.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

/**
 * PKR banknote denominations and their lookup by id.
 */
public abstract class PokerLevels {

    /**
     * Only the 10 and 20 notes pass true as the last argument; the five larger ones pass false.
     */
    public static final OutputSpec PKR_10 = new OutputSpec(
            10.0f, TierLevel.FIRST, R.string.pkr_10_word, R.string.pkr_10_word_full, PkrCurrency.INSTANCE, true
    );
    public static final OutputSpec PKR_20 = new OutputSpec(
            20.0f, TierLevel.SECOND, R.string.pkr_20_word, R.string.pkr_20_word_full, PkrCurrency.INSTANCE, true
    );
    public static final OutputSpec PKR_50 = new OutputSpec(
            50.0f, TierLevel.THIRD, R.string.pkr_50_word, R.string.pkr_50_word_full, PkrCurrency.INSTANCE, false
    );
    public static final OutputSpec PKR_100 = new OutputSpec(
            100.0f, TierLevel.FOURTH, R.string.pkr_100_word, R.string.pkr_100_word_full, PkrCurrency.INSTANCE, false
    );
    public static final OutputSpec PKR_500 = new OutputSpec(
            500.0f, TierLevel.FIFTH, R.string.pkr_500_word, R.string.pkr_500_word_full, PkrCurrency.INSTANCE, false
    );
    public static final OutputSpec PKR_1000 = new OutputSpec(
            1000.0f, TierLevel.SIXTH, R.string.pkr_1000_word, R.string.pkr_1000_word_full, PkrCurrency.INSTANCE, false
    );
    public static final OutputSpec PKR_5000 = new OutputSpec(
            5000.0f, TierLevel.SEVENTH, R.string.pkr_5000_word, R.string.pkr_5000_word_full, PkrCurrency.INSTANCE, false
    );

    /**
     * The range is 9 to 28, one higher at the low end than the BIF range of 8 to 28.
     */
    public static final IntRange2 BOARD_DIMENSIONS = new IntRange2(9, 28);

    /**
     * The order of entries in the array has no effect on a HashMap; getting id 1, or any id above
     * 8, returns null.
     */
    public static final HashMap LEVEL_BY_ID = MapFactory.mapOf(new Pair[]{
            new Pair<Integer, OutputSpec>(Integer.valueOf(6), PKR_50), 
            new Pair<Integer, OutputSpec>(Integer.valueOf(8), PKR_5000), 
            new Pair<Integer, OutputSpec>(Integer.valueOf(5), PKR_20),
            new Pair<Integer, OutputSpec>(Integer.valueOf(7), PKR_500), 
            new Pair<Integer, OutputSpec>(Integer.valueOf(2), PKR_10), 
            new Pair<Integer, OutputSpec>(Integer.valueOf(3), PKR_100), 
            new Pair<Integer, OutputSpec>(Integer.valueOf(4), PKR_1000)
    });

}
