/*
 * Static table of Tunisian dinar notes of 5, 10, 20 and 50, each with a tier level, short and full
 * word string resources and the shared local name; only the 5 note has the final flag set.
 * tiersByCount maps keys 2 to 5 to notes not in value order: 2 gives 10, 3 gives 20, 4 gives 5 and
 * 5 gives 50.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class WordTiers2 {
    public static final OutputSpec tnd5;
    public static final OutputSpec tnd10;
    public static final OutputSpec tnd20;
    public static final OutputSpec tnd50;
    public static final IntRange2 range;
    public static final HashMap tiersByCount;

    static {
        TunisianDinarLocalName localName = TunisianDinarLocalName.instance;
        TierLevel level = TierLevel.FIRST;
        tnd5 = new OutputSpec(5.0F, level, R.string.tnd_5_word, R.string.tnd_5_word_full, localName, true);

        tnd10 = new OutputSpec(10.0F, TierLevel.SECOND, R.string.tnd_10_word, R.string.tnd_10_word_full, localName, false);
        tnd20 = new OutputSpec(20.0F, TierLevel.THIRD, R.string.tnd_20_word, R.string.tnd_20_word_full, localName, false);
        tnd50 = new OutputSpec(50.0F, TierLevel.FOURTH, R.string.tnd_50_word, R.string.tnd_50_word_full, localName, false);
        range = new IntRange2(6, 28);
        tiersByCount = MapFactory.mapOf(
              new Pair<>(Integer.valueOf(2), tnd10),
              new Pair<>(Integer.valueOf(3), tnd20),
              new Pair<>(Integer.valueOf(4), tnd5),
              new Pair<>(Integer.valueOf(5), tnd50));
    }
}
