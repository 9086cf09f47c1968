/*
 * Defines six BIF banknote specs from 100 to 10000, each with a face value, a tier FIRST through
 * SIXTH, two string resources and the default BIF source, plus a range of two sizes and a lookup
 * from integer id to spec. Ids in LEVEL_BY_ID do not follow value order: id 2 is 1000, id 4 is
 * 2000 and id 5 is 500.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

/**
 * BIF banknote denominations and their lookup by id.
 */
public abstract class BifLevels {

    /**
     * The last argument is true only for the 100 and 500 notes, and false for the four larger
     * ones.
     */
    public static final OutputSpec BIF_100 = new OutputSpec(
            100.0f, TierLevel.FIRST, R.string.bif_100_word, R.string.bif_100_word_full, BifSource.DEFAULT, true
    );
    public static final OutputSpec BIF_500 = new OutputSpec(
            500.0f, TierLevel.SECOND, R.string.bif_500_word, R.string.bif_500_word_full, BifSource.DEFAULT, true
    );
    public static final OutputSpec BIF_1000 = new OutputSpec(
            1000.0f, TierLevel.THIRD, R.string.bif_1000_word, R.string.bif_1000_word_full, BifSource.DEFAULT, false
    );
    public static final OutputSpec BIF_2000 = new OutputSpec(
            2000.0f, TierLevel.FOURTH, R.string.bif_2000_word, R.string.bif_2000_word_full, BifSource.DEFAULT, false
    );
    public static final OutputSpec BIF_5000 = new OutputSpec(
            5000.0f, TierLevel.FIFTH, R.string.bif_5000_word, R.string.bif_5000_word_full, BifSource.DEFAULT, false
    );
    public static final OutputSpec BIF_10000 = new OutputSpec(
            10000.0f, TierLevel.SIXTH, R.string.bif_10000_word, R.string.bif_10000_word_full, BifSource.DEFAULT, false
    );

    public static final IntRange2 GRID_DIMENSIONS = new IntRange2(8, 28);

    /**
     * Raw HashMap keyed by boxed Integer, so callers must cast each value to OutputSpec; getting
     * an id outside 1 to 6 from a HashMap returns null.
     */
    public static final HashMap LEVEL_BY_ID = MapFactory.mapOf(new Pair[]{
            new Pair<Integer, OutputSpec>(Integer.valueOf(1), BIF_100), 
            new Pair<Integer, OutputSpec>(Integer.valueOf(2), BIF_1000), 
            new Pair<Integer, OutputSpec>(Integer.valueOf(3), BIF_10000),
            new Pair<Integer, OutputSpec>(Integer.valueOf(4), BIF_2000), 
            new Pair<Integer, OutputSpec>(Integer.valueOf(5), BIF_500), 
            new Pair<Integer, OutputSpec>(Integer.valueOf(6), BIF_5000)
    });

}
