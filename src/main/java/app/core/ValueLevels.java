/*
 * Defines seven value levels in the rufiyaa currency, each with a value, tier, short and full word
 * resources and a flag, plus a size range and a lookup table from integer keys to levels.
 * Everything is built once in the static initializer.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class ValueLevels {

    public static final OutputSpec level5;
    public static final OutputSpec level10;
    public static final OutputSpec level20;
    public static final OutputSpec level50;
    public static final OutputSpec level100;
    public static final OutputSpec level500;
    public static final OutputSpec level1000;
    public static final IntRange2 gridSize;
    public static final HashMap levelsByKey;

    static {
        RufiyaaCurrency currency;
        // The currency is assigned inline here and reused by every later level; only levels 5 and
        // 10 pass true as the last argument.
        level5 = new OutputSpec(5.0f, TierLevel.FIRST, R.string.mvr_5_word, R.string.mvr_5_word_full, currency = RufiyaaCurrency.INSTANCE, true);
        level10 = new OutputSpec(10.0f, TierLevel.SECOND, R.string.mvr_10_word, R.string.mvr_10_word_full, currency, true);
        level20 = new OutputSpec(20.0f, TierLevel.THIRD, R.string.mvr_20_word, R.string.mvr_20_word_full, currency, false);
        level50 = new OutputSpec(50.0f, TierLevel.FOURTH, R.string.mvr_50_word, R.string.mvr_50_word_full, currency, false);
        level100 = new OutputSpec(100.0f, TierLevel.FIFTH, R.string.mvr_100_word, R.string.mvr_100_word_full, currency, false);
        level500 = new OutputSpec(500.0f, TierLevel.SIXTH, R.string.mvr_500_word, R.string.mvr_500_word_full, currency, false);
        level1000 = new OutputSpec(1000.0f, TierLevel.SEVENTH, R.string.mvr_1000_word, R.string.mvr_1000_word_full, currency, false);
        gridSize = new IntRange2(9, 28);
        Integer num = 2;
        // Keys 2 to 8 don't follow value order: key 2 gives level10, key 6 gives level5 and key 8
        // gives level500.
        Pair[] pairArr = new Pair[7];
        pairArr[0] = new Pair(num, level10);
        Integer num2 = 3;
        pairArr[1] = new Pair(num2, level100);
        Integer num3 = 4;
        pairArr[2] = new Pair(num3, level1000);
        Integer num4 = 5;
        pairArr[3] = new Pair(num4, level20);
        Integer num5 = 6;
        pairArr[4] = new Pair(num5, level5);
        Integer num6 = 7;
        pairArr[5] = new Pair(num6, level50);
        Integer num7 = 8;
        pairArr[6] = new Pair(num7, level500);
        // Each pair becomes one map entry; the seven keys are distinct, so every level is
        // reachable by exactly one key.
        levelsByKey = MapFactory.hashMapOf(pairArr);
    }
}
