/*
 * Defines six KZT banknote descriptions as OutputSpec constants. Each holds its face value, tier
 * level, two string resources and the shared KztCurrency instance. The class also holds a fixed
 * size range and a map from integer ids to those constants, all built once in the static
 * initializer.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

/**
 * Kzt Tiers.
 */
public abstract class KztTiers {

  public static final OutputSpec KZT_500;

  public static final OutputSpec KZT_1000;

  public static final OutputSpec KZT_2000;

  public static final OutputSpec KZT_5000;

  public static final OutputSpec KZT_10000;

  public static final OutputSpec KZT_20000;

  public static final IntRange2 sizeRange;

  /**
   * Keys run from 2 to 7 and do not follow face-value order, e.g. 3 maps to KZT_10000 and 6 to
   * KZT_500.
   */
  public static final HashMap tiersById;
  static {
    final KztCurrency currency;
    // The assignment inside the argument list reads KztCurrency.INSTANCE once, and the later
    // constants reuse it.
    KZT_500 = new OutputSpec(500, TierLevel.FIRST, R.string.kzt_500_word, R.string.kzt_500_word_full, currency = KztCurrency.INSTANCE, true);
    KZT_1000 = new OutputSpec(1000.0f, TierLevel.SECOND, R.string.kzt_1000_word, R.string.kzt_1000_word_full, currency, true);
    KZT_2000 = new OutputSpec(2000.0f, TierLevel.THIRD, R.string.kzt_2000_word, R.string.kzt_2000_word_full, currency, false);
    KZT_5000 = new OutputSpec(5000.0f, TierLevel.FOURTH, R.string.kzt_5000_word, R.string.kzt_5000_word_full, currency, false);
    KZT_10000 = new OutputSpec(10000.0f, TierLevel.FIFTH, R.string.kzt_10000_word, R.string.kzt_10000_word_full, currency, false);
    KZT_20000 = new OutputSpec(20000, TierLevel.SIXTH, R.string.kzt_20000_word, R.string.kzt_20000_word_full, currency, false);
    // The size range has fixed bounds of 8 and 28.
    sizeRange = new IntRange2(8, 28);

    final Pair[] pairs = new Pair[6];
    final Integer valueOf2 = 2;
    pairs[0] = new Pair<>(valueOf2, KZT_1000);
    final Integer valueOf3 = 3;
    pairs[1] = new Pair<>(valueOf3, KZT_10000);
    final Integer valueOf4 = 4;
    pairs[2] = new Pair<>(valueOf4, KZT_2000);
    final Integer valueOf5 = 5;
    pairs[3] = new Pair<>(valueOf5, KZT_20000);
    final Integer valueOf = 6;
    pairs[4] = new Pair<>(valueOf, KZT_500);
    final Integer valueOf7 = 7;
    pairs[5] = new Pair<>(valueOf7, KZT_5000);
    // mapOf builds the HashMap from the six pairs above, so the map has exactly these six entries.
    tiersById = MapFactory.mapOf(pairs);
  }
}
