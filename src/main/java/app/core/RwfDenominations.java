/*
 * Defines four Rwandan franc banknote outputs, each with a face value, a tier, short and full word
 * resources, and a locale. It also keeps an integer range and a map from integer keys 2 to 5 onto
 * those notes.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

/**
 * Rwandan franc (RWF) banknote denominations.
 */
public abstract class RwfDenominations {
    public static final OutputSpec RWF_500;
    public static final OutputSpec RWF_1000;
    public static final OutputSpec RWF_2000;
    public static final OutputSpec RWF_5000;
    public static final IntRange2 VERSION_RANGE;
    public static final HashMap DENOMINATIONS_BY_VERSION;

    static {
        // Only the 500 note passes true as the final flag; the 1000, 2000 and 5000 notes pass
        // false.
        RWF_500 = new OutputSpec(500.0f, TierLevel.FIRST, R.string.rwf_500_word, R.string.rwf_500_word_full, RwfLocale.DEFAULT, true);
        RWF_1000 = new OutputSpec(1000.0f, TierLevel.SECOND, R.string.rwf_1000_word, R.string.rwf_1000_word_full, RwfLocale.DEFAULT, false);
        RWF_2000 = new OutputSpec(2000.0f, TierLevel.THIRD, R.string.rwf_2000_word, R.string.rwf_2000_word_full, RwfLocale.DEFAULT, false);
        RWF_5000 = new OutputSpec(5000.0f, TierLevel.FOURTH, R.string.rwf_5000_word, R.string.rwf_5000_word_full, RwfLocale.DEFAULT, false);
        VERSION_RANGE = new IntRange2(6, 28);
        // The keys do not follow face-value order: 2 maps to 1000, 3 to 2000, 4 to 500 and 5 to
        // 5000. Lookups must go through this map, and the boxed Integer keys must match.
        DENOMINATIONS_BY_VERSION = MapFactory.hashMapOf(new Pair[]{new Pair<Object, Object>(2, RwfDenominations.RWF_1000), new Pair<Object, Object>(3, RwfDenominations.RWF_2000), new Pair<Object, Object>(4, RwfDenominations.RWF_500), new Pair<Object, Object>(5, RwfDenominations.RWF_5000)});
    }
}
