/*
 * Defines six KwdCurrency outputs. Each one has an amount, a tier level, short and full word
 * resources, and a flag that is true only for 0.25 and 0.5. The file also holds a size range from
 * 8 to 28 and a map from integer keys to these outputs.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class WordDefinitions {
    public static final OutputSpec KWD_025 = new OutputSpec(0.25F, TierLevel.FIRST, R.string.kwd_025_word, R.string.kwd_025_word_full, KwdCurrency.INSTANCE, true);
    public static final OutputSpec KWD_050 = new OutputSpec(0.5F, TierLevel.SECOND, R.string.kwd_050_word, R.string.kwd_050_word_full, KwdCurrency.INSTANCE, true);

    public static final OutputSpec KWD_1 = new OutputSpec(1F, TierLevel.THIRD, R.string.kwd_1_word, R.string.kwd_1_word_full, KwdCurrency.INSTANCE, false);
    public static final OutputSpec KWD_5 = new OutputSpec(5F, TierLevel.FOURTH, R.string.kwd_5_word, R.string.kwd_5_word_full, KwdCurrency.INSTANCE, false);
    public static final OutputSpec KWD_10 = new OutputSpec(10F, TierLevel.FIFTH, R.string.kwd_10_word, R.string.kwd_10_word_full, KwdCurrency.INSTANCE, false);
    public static final OutputSpec KWD_20 = new OutputSpec(20F, TierLevel.SIXTH, R.string.kwd_20_word, R.string.kwd_20_word_full, KwdCurrency.INSTANCE, false);

    public static final IntRange2 sizeRange = new IntRange2(8, 28);

    /**
     * Keys do not follow amount order: 5 maps to KWD_10 and 7 to KWD_5. Look outputs up by key
     * rather than assuming ascending amounts; keys outside 2 to 7 are absent.
     */
    public static final HashMap levelMap = MapFactory.mapOf(new Pair[]{
            new Pair<>(2, KWD_025),
            new Pair<>(3, KWD_050),
            new Pair<>(4, KWD_1),
            new Pair<>(5, KWD_10),
            new Pair<>(6, KWD_20),
            new Pair<>(7, KWD_5)});
}
