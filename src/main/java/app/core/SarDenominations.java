/*
 * Defines the eight SAR banknote values as OutputSpec constants and indexes them by integer key.
 * Each constant has a value, a tier, a short and a full name from the app's string resources, the
 * shared CurrencySar object and a flag.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class SarDenominations {
    public static final OutputSpec denomination1;
    public static final OutputSpec denomination5;
    public static final OutputSpec denomination10;
    public static final OutputSpec denomination20;
    public static final OutputSpec denomination50;
    public static final OutputSpec denomination100;
    public static final OutputSpec denomination200;
    public static final OutputSpec denomination500;
    public static final HashMap denominationsByIndex;
    public static final IntRange2 gridSize;

    static {
        // Tiers rise with value, from FIRST for 1 to EIGHTH for 500; the last flag is true only
        // for 1, 5 and 10.
        denomination1 = new OutputSpec(1.0F, TierLevel.FIRST, R.string.sar_1_word, R.string.sar_1_word_full, CurrencySar.INSTANCE, true);
        denomination5 = new OutputSpec(5.0F, TierLevel.SECOND, R.string.sar_5_word, R.string.sar_5_word_full, CurrencySar.INSTANCE, true);
        denomination10 = new OutputSpec(10.0F, TierLevel.THIRD, R.string.sar_10_word, R.string.sar_10_word_full, CurrencySar.INSTANCE, true);
        denomination20 = new OutputSpec(20.0F, TierLevel.FOURTH, R.string.sar_20_word, R.string.sar_20_word_full, CurrencySar.INSTANCE, false);
        denomination50 = new OutputSpec(50.0F, TierLevel.FIFTH, R.string.sar_50_word, R.string.sar_50_word_full, CurrencySar.INSTANCE, false);
        denomination100= new OutputSpec(100.0F, TierLevel.SIXTH, R.string.sar_100_word, R.string.sar_100_word_full, CurrencySar.INSTANCE, false);
        denomination200 = new OutputSpec(200.0F, TierLevel.SEVENTH, R.string.sar_200_word, R.string.sar_200_word_full, CurrencySar.INSTANCE, false);
        denomination500 = new OutputSpec(500.0F, TierLevel.EIGHTH, R.string.sar_500_word, R.string.sar_500_word_full, CurrencySar.INSTANCE, false);
        gridSize = new IntRange2(10, 28);
        // Must stay after the constant assignments, because static initialisers run in order and
        // an earlier map would hold nulls. Keys run from 2 to 9, and the values are ordered by
        // their text, not their size: 1, 10, 100, 20, 200, 5, 50, 500. So key 7 gives 5 and key 9
        // gives 500, and reordering the pairs changes which key maps to which note.
        denominationsByIndex = MapFactory.hashMapOf(new Pair[]{new Pair(2, denomination1), new Pair(3, denomination10), new Pair(4, denomination100), new Pair(5, denomination20), new Pair(6, denomination200), new Pair(7, denomination5), new Pair(8, denomination50), new Pair(9, denomination500)});
    }
}
