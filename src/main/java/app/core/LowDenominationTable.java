/*
 * Defines five Libyan dinar banknotes as OutputSpec constants, with tiers rising with value from 1
 * to 50, and maps codes 2 to 6 to them. The flag is true only for 1 and 5.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

/** Maps class indices to LYD banknote definitions. */
public abstract class LowDenominationTable {
    public static final OutputSpec LYD_1 = new OutputSpec(
            1f, TierLevel.FIRST,
            R.string.lyd_1_word, R.string.lyd_1_word_full,
            LydLocale.DEFAULT, true);


    public static final OutputSpec LYD_5 = new OutputSpec(
            5f, TierLevel.SECOND,
            R.string.lyd_5_word, R.string.lyd_5_word_full,
            LydLocale.DEFAULT, true);

    public static final OutputSpec LYD_10 = new OutputSpec(
            10f, TierLevel.THIRD,
            R.string.lyd_10_word, R.string.lyd_10_word_full,
            LydLocale.DEFAULT, false);

    public static final OutputSpec LYD_20 = new OutputSpec(
            20f, TierLevel.FOURTH,
            R.string.lyd_20_word, R.string.lyd_20_word_full,
            LydLocale.DEFAULT, false);

    public static final OutputSpec LYD_50 = new OutputSpec(
            50f, TierLevel.FIFTH,
            R.string.lyd_50_word, R.string.lyd_50_word_full,
            LydLocale.DEFAULT, false);

    public static final IntRange2 range = new IntRange2(7, 28);
    /**
     * As in the VND table, codes follow the string order of the values, "1", "10", "20", "5",
     * "50", so code 3 is 10 and code 5 is 5.
     */
    public static final HashMap denominationsByCode = MapFactory.hashMapOf(new Pair[]{new Pair(2, LYD_1), new Pair(3, LYD_10), new Pair(4, LYD_20), new Pair(5, LYD_5), new Pair(6, LYD_50)});

}
