/*
 * Defines the six Czech koruna banknote descriptors as shared constants, plus a size range and a
 * map from numeric class code to descriptor. Each descriptor holds a face value, a tier, short and
 * full string resources, the currency and a boolean flag. The class codes do not follow value
 * order: code 2 maps to the 1000 note and code 3 to the 200 note.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class CurrencyNotes {
    public static final IntRange2 sizeRange;
    /**
     * The final boolean is true only for the 100 and 200 notes and false for the four higher
     * values.
     */
    public static final OutputSpec czk100Note = new OutputSpec(100.0f, TierLevel.FIRST, R.string.czk_100_word, R.string.czk_100_word_full, CzkCurrency.INSTANCE, true);
    public static final OutputSpec czk200Note = new OutputSpec(200.0f, TierLevel.SECOND, R.string.czk_200_word, R.string.czk_200_word_full, CzkCurrency.INSTANCE, true);
    public static final OutputSpec czk500Note = new OutputSpec(500.0f, TierLevel.THIRD, R.string.czk_500_word, R.string.czk_500_word_full, CzkCurrency.INSTANCE, false);
    public static final OutputSpec czk1000Note = new OutputSpec(1000.0f, TierLevel.FOURTH, R.string.czk_1000_word, R.string.czk_1000_word_full, CzkCurrency.INSTANCE, false);
    public static final OutputSpec czk2000Note = new OutputSpec(2000.0f, TierLevel.FIFTH, R.string.czk_2000_word, R.string.czk_2000_word_full, CzkCurrency.INSTANCE, false);
    public static final OutputSpec czk5000Note = new OutputSpec(5000.0f, TierLevel.SIXTH, R.string.czk_5000_word, R.string.czk_5000_word_full, CzkCurrency.INSTANCE, false);

    static {
        sizeRange = new IntRange2(8, 28);
    }

    /** Banknotes keyed by their class code. */
    public static final HashMap noteByCode = MapFactory.hashMapOf(new Pair[]{new Pair(1, czk100Note), new Pair(2, czk1000Note), new Pair(3, czk200Note), new Pair(4, czk2000Note), new Pair(5, czk500Note), new Pair(6, czk5000Note)});
}
