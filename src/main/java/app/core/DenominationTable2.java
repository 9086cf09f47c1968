/*
 * Defines five CadCurrency note specs of 5, 10, 20, 50 and 100, each with a tier, a short and a
 * full word resource, and a flag that is true only for 5 and 10. DECIMAL holds the range 7 to 28.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class DenominationTable2 {
    public static final OutputSpec ACTION_INSTANT = new OutputSpec(5.0f, TierLevel.FIRST, R.string.cad_5_word, R.string.cad_5_word_full, CadCurrency.INSTANCE, true);
    public static final OutputSpec DEFAULT = new OutputSpec(10.0f, TierLevel.SECOND, R.string.cad_10_word, R.string.cad_10_word_full, CadCurrency.INSTANCE, true);
    public static final OutputSpec ARGUMENT = new OutputSpec(20.0f, TierLevel.THIRD, R.string.cad_20_word, R.string.cad_20_word_full, CadCurrency.INSTANCE, false);
    public static final OutputSpec FAMILY = new OutputSpec(50.0f, TierLevel.FOURTH, R.string.cad_50_word, R.string.cad_50_word_full, CadCurrency.INSTANCE, false);
    public static final OutputSpec ADVENTURE = new OutputSpec(100.0f, TierLevel.FIFTH, R.string.cad_100_word, R.string.cad_100_word_full, CadCurrency.INSTANCE, false);
    public static final IntRange2 DECIMAL = new IntRange2(7, 28);
    /**
     * Codes do not follow value order: 1 gives 10, 2 gives 100, 3 gives 20, 4 gives 5 and 5 gives
     * 50. Any other code returns null from HashMap.get.
     */
    public static final HashMap BY_CODE = MapFactory.hashMapOf(new Pair[]{new Pair<>(1, DEFAULT), new Pair<>(2, ADVENTURE), new Pair<>(3, ARGUMENT), new Pair<>(4, ACTION_INSTANT), new Pair<>(5, FAMILY)});
}
