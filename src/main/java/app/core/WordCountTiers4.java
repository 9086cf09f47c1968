/*
 * Static table of six OutputSpec tiers for the amounts 10, 20, 50, 100, 500 and 1000. Each tier
 * has a short and a full word string resource and the shared MopCurrency.DEFAULT, and only the 10
 * and 20 tiers pass true as the final flag. wordRange is an IntRange2 from 8 to 28.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class WordCountTiers4 {
    public static final OutputSpec tier10;
    public static final OutputSpec tier20;
    public static final OutputSpec tier50;
    public static final OutputSpec tier100;
    public static final OutputSpec tier500;
    public static final OutputSpec tier1000;
    public static final IntRange2 wordRange;
    public static final HashMap tiersByLevel;

    static {
        MopCurrency language;
        tier10 = new OutputSpec(10.0F, TierLevel.FIRST, R.string.mop_10_word, R.string.mop_10_word_full, language = MopCurrency.DEFAULT, true);
        tier20 = new OutputSpec(20.0F, TierLevel.SECOND, R.string.mop_20_word, R.string.mop_20_word_full, language, true);
        tier50 = new OutputSpec(50.0F, TierLevel.THIRD, R.string.mop_50_word, R.string.mop_50_word_full, language, false);
        tier100 = new OutputSpec(100.0F, TierLevel.FOURTH, R.string.mop_100_word, R.string.mop_100_word_full, language, false);
        tier500 = new OutputSpec(500.0F, TierLevel.FIFTH, R.string.mop_500_word, R.string.mop_500_word_full, language, false);
        tier1000 = new OutputSpec(1000.0F, TierLevel.SIXTH, R.string.mop_1000_word, R.string.mop_1000_word_full, language, false);
        wordRange = new IntRange2(8, 28);
        // The keys do not follow amount order: 2, 3 and 4 give 10, 100 and 1000, while 5, 6 and 7
        // give 20, 50 and 500. For example, looking up key 6 returns tier50.
        tiersByLevel = MapFactory.ofPairs(new Pair[]{
                new Pair<>(2, tier10),
                new Pair<>(3, tier100),
                new Pair<>(4, tier1000),
                new Pair<>(5, tier20),
                new Pair<>(6, tier50),
                new Pair<>(7, tier500)
        });
    }
}
