/*
 * Builds a fixed set of six OutputSpecs for 1, 5, 10, 20, 50 and 100 words, each with its tier and
 * its short and full string resources. It also holds a range and a map from integer keys to these
 * specs.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class WordCountLevels2 {
    public static final OutputSpec fiftyWords;
    public static final OutputSpec fiveWords;
    public static final OutputSpec hundredWords;
    public static final HashMap levelsByCount;
    public static final OutputSpec oneWord;
    public static final OutputSpec tenWords;
    public static final OutputSpec twentyWords;
    public static final IntRange2 wordRange;

    static {
        TtdLocalName ttd = TtdLocalName.DEFAULT;
        // The final argument is true only for the 1-word and 5-word specs.
        oneWord = new OutputSpec(1.0f, TierLevel.FIRST, R.string.ttd_1_word, R.string.ttd_1_word_full, ttd, true);
        fiveWords = new OutputSpec(5.0f, TierLevel.SECOND, R.string.ttd_5_word, R.string.ttd_5_word_full, ttd, true);
        tenWords = new OutputSpec(10.0f, TierLevel.THIRD, R.string.ttd_10_word, R.string.ttd_10_word_full, ttd, false);
        twentyWords = new OutputSpec(20.0f, TierLevel.FOURTH, R.string.ttd_20_word, R.string.ttd_20_word_full, ttd, false);
        fiftyWords = new OutputSpec(50.0f, TierLevel.FIFTH, R.string.ttd_50_word, R.string.ttd_50_word_full, ttd, false);
        hundredWords = new OutputSpec(100.0f, TierLevel.SIXTH, R.string.ttd_100_word, R.string.ttd_100_word_full, ttd, false);
        wordRange = new IntRange2(8, 28);
        // Keys do not follow amount order: 2→1, 3→10, 4→100, 5→20, 6→5, 7→50. So looking up 4
        // gives hundredWords, and keys outside 2 to 7 have no entry.
        levelsByCount = MapFactory.ofEntries(new Pair(2, oneWord), new Pair(3, tenWords), new Pair(4, hundredWords), new Pair(5, twentyWords), new Pair(6, fiveWords), new Pair(7, fiftyWords));
    }
}
