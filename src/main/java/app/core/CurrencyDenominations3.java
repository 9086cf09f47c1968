/*
 * Holds the six UGX banknote denominations as OutputSpec constants, a length range, and a map from
 * small integer codes to those denominations. Everything is built once in the static initializer.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class CurrencyDenominations3 {
    public static final HashMap BY_CODE;
    public static final OutputSpec DENOM_1000;
    public static final OutputSpec DENOM_2000;
    public static final OutputSpec DENOM_5000;
    public static final OutputSpec DENOM_10000;
    public static final OutputSpec DENOM_20000;
    public static final OutputSpec DENOM_50000;
    public static final IntRange2 LENGTH_RANGE;

    static {
        DenominationType type = DenominationType.DEFAULT;
        // Each entry carries its face value, tier, short and full word resources, and a shared
        // type. The final flag is true only for the 1000 and 2000 notes.
        DENOM_1000 = new OutputSpec(1000.0f, TierLevel.FIRST, R.string.ugx_1000_word, R.string.ugx_1000_word_full, type, true);
        DENOM_2000 = new OutputSpec(2000.0f, TierLevel.SECOND, R.string.ugx_2000_word, R.string.ugx_2000_word_full, type, true);
        DENOM_5000 = new OutputSpec(5000.0f, TierLevel.THIRD, R.string.ugx_5000_word, R.string.ugx_5000_word_full, type, false);
        DENOM_10000 = new OutputSpec(10000.0f, TierLevel.FOURTH, R.string.ugx_10000_word, R.string.ugx_10000_word_full, type, false);
        DENOM_20000 = new OutputSpec(20000.0f, TierLevel.FIFTH, R.string.ugx_20000_word, R.string.ugx_20000_word_full, type, false);
        DENOM_50000 = new OutputSpec(50000.0f, TierLevel.SIXTH, R.string.ugx_50000_word, R.string.ugx_50000_word_full, type, false);
        // The range runs from 8 to 28.
        LENGTH_RANGE = new IntRange2(8, 28);
        // Codes 2 to 7 do not follow ascending value: for example 3 maps to 10000 and 6 maps to
        // 5000. BY_CODE is a HashMap, so get with any other key returns null.
        BY_CODE = MapFactory.mapOf(new Pair[]{new Pair(2, CurrencyDenominations3.DENOM_1000), new Pair(3, CurrencyDenominations3.DENOM_10000), new Pair(4, CurrencyDenominations3.DENOM_2000), new Pair(5, CurrencyDenominations3.DENOM_20000), new Pair(6, CurrencyDenominations3.DENOM_5000), new Pair(7, CurrencyDenominations3.DENOM_50000)});
    }
}
