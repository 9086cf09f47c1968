/*
 * Builds, once at class load, seven OutputSpec presets for amounts 25 to 2000 in MurCurrency, each
 * with a tier, two string resources and a boolean flag, plus an IntRange2 and a map from int keys
 * to presets.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class WordGoalPresets {
  public static final OutputSpec wordGoal25;
  public static final OutputSpec wordGoal50;
  public static final OutputSpec wordGoal100;
  public static final OutputSpec wordGoal200;
  public static final OutputSpec wordGoal500;
  public static final OutputSpec wordGoal1000;
  public static final OutputSpec wordGoal2000;
  public static final IntRange2 wordGoalRange;
  public static final HashMap goalsByCount;

  static {
    MurCurrency currency = MurCurrency.INSTANCE;
    // The final argument is true only for the 25 and 50 presets; every other preset passes false.
    wordGoal25 = new OutputSpec(25.0F, TierLevel.FIRST, R.string.mur_25_word, R.string.mur_25_word_full, currency, true);
    wordGoal50 = new OutputSpec(50.0F, TierLevel.SECOND, R.string.mur_50_word, R.string.mur_50_word_full, currency, true);
    wordGoal100 = new OutputSpec(100.0F, TierLevel.THIRD, R.string.mur_100_word, R.string.mur_100_word_full, currency, false);
    wordGoal200 = new OutputSpec(200.0F, TierLevel.FOURTH, R.string.mur_200_word, R.string.mur_200_word_full, currency, false);
    wordGoal500 = new OutputSpec(500.0F, TierLevel.FIFTH, R.string.mur_500_word, R.string.mur_500_word_full, currency, false);
    wordGoal1000 = new OutputSpec(1000.0F, TierLevel.SIXTH, R.string.mur_1000_word, R.string.mur_1000_word_full, currency, false);
    wordGoal2000 = new OutputSpec(2000.0F, TierLevel.SEVENTH, R.string.mur_2000_word, R.string.mur_2000_word_full, currency, false);
    wordGoalRange = new IntRange2(9, 28);
    // The array length must equal the seven assignments below, or a slot stays null when the array
    // reaches pairsToMap.
    Pair[] pairs = new Pair[7];

    // Keys 2 to 8 do not follow amount order: 2 maps to 100, 3 to 1000, 4 to 200, 5 to 2000, 6 to
    // 25, 7 to 50 and 8 to 500.
    pairs[0] = new Pair<>(2, wordGoal100);
    pairs[1] = new Pair<>(3, wordGoal1000);
    pairs[2] = new Pair<>(4, wordGoal200);
    pairs[3] = new Pair<>(5, wordGoal2000);
    pairs[4] = new Pair<>(6, wordGoal25);
    pairs[5] = new Pair<>(7, wordGoal50);
    pairs[6] = new Pair<>(8, wordGoal500);
    goalsByCount = MapFactory.pairsToMap(pairs);
  }
}
