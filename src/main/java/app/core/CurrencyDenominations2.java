/*
 * A fixed table of nine denomination specs, one per value from 1 to 1000, plus an id lookup map
 * and a bounds range. All are built once when the class loads and are then shared.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class CurrencyDenominations2 {
    /**
     * Each spec gets a value, a tier that rises with the value (FIRST for 1 up to NINTH for 1000),
     * two string resources and the DEFAULT style. The last flag is true only for 1, 5 and 10.
     */
    public static final OutputSpec ONE = new OutputSpec(1.0f, TierLevel.FIRST, R.string.mdl_1_word, R.string.mdl_1_word_full, DenominationStyle.DEFAULT, true);
    public static final OutputSpec FIVE = new OutputSpec(5.0f, TierLevel.SECOND, R.string.mdl_5_word, R.string.mdl_5_word_full, DenominationStyle.DEFAULT, true);
    public static final OutputSpec TEN = new OutputSpec(10.0f, TierLevel.THIRD, R.string.mdl_10_word, R.string.mdl_10_word_full, DenominationStyle.DEFAULT, true);
    public static final OutputSpec TWENTY = new OutputSpec(20.0f, TierLevel.FOURTH, R.string.mdl_20_word, R.string.mdl_20_word_full, DenominationStyle.DEFAULT, false);
    public static final OutputSpec FIFTY = new OutputSpec(50.0f, TierLevel.FIFTH, R.string.mdl_50_word, R.string.mdl_50_word_full, DenominationStyle.DEFAULT, false);
    public static final OutputSpec HUNDRED = new OutputSpec(100.0f, TierLevel.SIXTH, R.string.mdl_100_word, R.string.mdl_100_word_full, DenominationStyle.DEFAULT, false);
    public static final OutputSpec TWO_HUNDRED = new OutputSpec(200.0f, TierLevel.SEVENTH, R.string.mdl_200_word, R.string.mdl_200_word_full, DenominationStyle.DEFAULT, false);
    public static final OutputSpec FIVE_HUNDRED = new OutputSpec(500.0f, TierLevel.EIGHTH, R.string.mdl_500_word, R.string.mdl_500_word_full, DenominationStyle.DEFAULT, false);
    public static final OutputSpec THOUSAND = new OutputSpec(1000.0f, TierLevel.NINTH, R.string.mdl_1000_word, R.string.mdl_1000_word_full, DenominationStyle.DEFAULT, false);
    public static final IntRange2 denominationBounds = new IntRange2(11, 28);
    /**
     * Integer ids 2 through 10 each map to one spec, but not in value order: 3 gives TEN and 8
     * gives FIVE. Look specs up by id, never by rank.
     */
    public static final HashMap denominationById = MapFactory.toMap(new Pair[]{new Pair(2, ONE), new Pair(3, TEN), new Pair(4, HUNDRED), new Pair(5, THOUSAND), new Pair(6, TWENTY), new Pair(7, TWO_HUNDRED), new Pair(8, FIVE), new Pair(9, FIFTY), new Pair(10, FIVE_HUNDRED)});
}
