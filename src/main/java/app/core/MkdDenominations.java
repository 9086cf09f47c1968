/*
 * Defines the seven MKD banknote values as OutputSpec constants and indexes them by integer key.
 * Each constant has a value, a tier, a short and a full name from the app's string resources, a
 * shared local-name object and a flag.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class MkdDenominations {
    public static final OutputSpec denomination10;
    public static final OutputSpec denomination50;
    public static final OutputSpec denomination100;
    public static final OutputSpec denomination200;
    public static final OutputSpec denomination500;
    public static final OutputSpec denomination1000;
    public static final OutputSpec denomination2000;
    public static final HashMap denominationsByIndex;
    public static final IntRange2 gridSize;

    static {
        // Tiers rise with value, from FIRST for 10 to SEVENTH for 2000; the last flag is true only
        // for 10 and 50.
        denomination10 = new OutputSpec(10.0F, TierLevel.FIRST, R.string.mkd_10_word, R.string.mkd_10_word_full, MkdLocalName.INSTANCE, true);
        denomination50 = new OutputSpec(50.0F, TierLevel.SECOND, R.string.mkd_50_word, R.string.mkd_50_word_full, MkdLocalName.INSTANCE, true);
        denomination100 = new OutputSpec(100.0F, TierLevel.THIRD, R.string.mkd_100_word, R.string.mkd_100_word_full, MkdLocalName.INSTANCE, false);
        denomination200 = new OutputSpec(200.0F, TierLevel.FOURTH, R.string.mkd_200_word, R.string.mkd_200_word_full, MkdLocalName.INSTANCE, false);
        denomination500 = new OutputSpec(500.0F, TierLevel.FIFTH, R.string.mkd_500_word, R.string.mkd_500_word_full, MkdLocalName.INSTANCE, false);
        denomination1000 = new OutputSpec(1000.0F, TierLevel.SIXTH, R.string.mkd_1000_word, R.string.mkd_1000_word_full, MkdLocalName.INSTANCE, false);
        denomination2000 = new OutputSpec(2000.0F, TierLevel.SEVENTH, R.string.mkd_2000_word, R.string.mkd_2000_word_full, MkdLocalName.INSTANCE, false);
        gridSize = new IntRange2(9, 28);
        // Must stay after the constant assignments, because static initialisers run in order and
        // an earlier map would hold nulls. Keys run from 2 to 8, and the values are ordered by
        // their text, not their size: 10, 100, 1000, 200, 2000, 50, 500. So key 3 gives 100 and
        // key 7 gives 50, and reordering the pairs changes which key maps to which note.
        denominationsByIndex = MapFactory.hashMapOf(new Pair[]{new Pair(2, denomination10), new Pair(3, denomination100), new Pair(4, denomination1000), new Pair(5, denomination200), new Pair(6, denomination2000), new Pair(7, denomination50), new Pair(8, denomination500) });
    }
}
