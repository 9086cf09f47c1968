/*
 * Defines seven OutputSpec constants with values 1, 5, 10, 20, 50, 100 and 200. Each has its
 * TierLevel, two string resources and CurrencyGtq.instance, and its last flag is true only for 1
 * and 5. TIER_BY_ID maps integer ids to these constants.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class GoalTiers {
  public static final OutputSpec TIER_1 =
      new OutputSpec(1f, TierLevel.FIRST, R.string.gtq_1_word, R.string.gtq_1_word_full, CurrencyGtq.instance, true);
  public static final OutputSpec TIER_5 =
      new OutputSpec(5f, TierLevel.SECOND, R.string.gtq_5_word, R.string.gtq_5_word_full, CurrencyGtq.instance, true);
  public static final OutputSpec TIER_10 =
      new OutputSpec(10f, TierLevel.THIRD, R.string.gtq_10_word, R.string.gtq_10_word_full, CurrencyGtq.instance, false);
  public static final OutputSpec TIER_20 =
      new OutputSpec(20f, TierLevel.FOURTH, R.string.gtq_20_word, R.string.gtq_20_word_full, CurrencyGtq.instance, false);
  public static final OutputSpec TIER_50 =
      new OutputSpec(50f, TierLevel.FIFTH, R.string.gtq_50_word, R.string.gtq_50_word_full, CurrencyGtq.instance, false);
  public static final OutputSpec TIER_100 =
      new OutputSpec(100f, TierLevel.SIXTH, R.string.gtq_100_word, R.string.gtq_100_word_full, CurrencyGtq.instance, false);
  public static final OutputSpec TIER_200 =
      new OutputSpec(200f, TierLevel.SEVENTH, R.string.gtq_200_word, R.string.gtq_200_word_full, CurrencyGtq.instance, false);

  public static final IntRange2 DATE_RANGE = new IntRange2(9, 28);

  /**
   * Ids 2 to 8 each map to one tier but not in value order. For example, 3 gives TIER_10 and 7
   * gives TIER_5, so lookups must go through this map rather than by rank.
   */
  public static final HashMap<Integer, OutputSpec> TIER_BY_ID = MapFactory.hashMapOf(
      new Pair<>(2, TIER_1),
      new Pair<>(7, TIER_5),
      new Pair<>(3, TIER_10),
      new Pair<>(5, TIER_20),
      new Pair<>(8, TIER_50),
      new Pair<>(4, TIER_100),
      new Pair<>(6, TIER_200)
  );
}
