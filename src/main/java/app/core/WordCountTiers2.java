/*
 * Static table of five Kenyan shilling denominations, 50 to 1000, each an OutputSpec with its
 * value, tier level, short and full word string resources and a boolean flag. It also holds an
 * integer range of 7 to 28 and a map from small integer keys to those specs.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class WordCountTiers2 {
    public static final OutputSpec tier100;
    public static final OutputSpec tier1000;
    public static final OutputSpec tier200;
    public static final OutputSpec tier50;
    public static final HashMap tiersByCount;
    public static final OutputSpec tier500;
    public static final IntRange2 wordRange;

    static {
        tier50 = new OutputSpec(50.0f, TierLevel.FIRST, R.string.kes_50_word, R.string.kes_50_word_full, KenyanShilling.KES, true);
        tier100 = new OutputSpec(100.0f, TierLevel.SECOND, R.string.kes_100_word, R.string.kes_100_word_full, KenyanShilling.KES, true);
        tier200 = new OutputSpec(200.0f, TierLevel.THIRD, R.string.kes_200_word, R.string.kes_200_word_full, KenyanShilling.KES, false);
        tier500 = new OutputSpec(500.0f, TierLevel.FOURTH, R.string.kes_500_word, R.string.kes_500_word_full, KenyanShilling.KES, false);
        tier1000 = new OutputSpec(1000.0f, TierLevel.FIFTH, R.string.kes_1000_word, R.string.kes_1000_word_full, KenyanShilling.KES, false);
        wordRange = new IntRange2(7, 28);
        // Keys 2 to 6 are not in value order: 2 maps to 100, 3 to 1000, 4 to 200, 5 to 50 and 6 to
        // 500.
        tiersByCount = MapFactory.hashMapOf(new Pair[]{new Pair<>(2, tier100), new Pair<>(3, tier1000), new Pair<>(4, tier200), new Pair<>(5, tier50), new Pair<>(6, tier500)});
    }
}
