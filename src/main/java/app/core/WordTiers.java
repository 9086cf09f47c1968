/*
 * Builds eight shared output specs at class load, one each for 10, 20, 25, 50, 100, 250, 500 and
 * 1000. Each spec has its short and full word string and HtgLocale.DEFAULT, and only the 10 and 20
 * specs pass true as the last argument. tiersByCount then maps keys 2 to 9 to those specs, and
 * tierBounds holds the range 10 to 28.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class WordTiers {
  public static final OutputSpec tier10;
  public static final OutputSpec tier20;
  public static final OutputSpec tier25;
  public static final OutputSpec tier50;
  public static final OutputSpec tier100;
  public static final OutputSpec tier250;
  public static final OutputSpec tier500;
  public static final OutputSpec tier1000;

  public static final IntRange2 tierBounds;

  public static final HashMap tiersByCount;
  
  static {
    tier10 = new OutputSpec(10.0f, TierLevel.FIRST, R.string.htg_10_word, R.string.htg_10_word_full, HtgLocale.DEFAULT, true);
    HtgLocale locale = HtgLocale.DEFAULT;
    tier20 = new OutputSpec(20.0f, TierLevel.SECOND, R.string.htg_20_word, R.string.htg_20_word_full, locale, true);
    tier25 = new OutputSpec(25.0f, TierLevel.THIRD, R.string.htg_25_word, R.string.htg_25_word_full, locale, false);
    tier50 = new OutputSpec(50.0f, TierLevel.FOURTH, R.string.htg_50_word, R.string.htg_50_word_full, locale, false);
    tier100 = new OutputSpec(100.0f, TierLevel.FIFTH, R.string.htg_100_word, R.string.htg_100_word_full, locale, false);
    tier250 = new OutputSpec(250.0f, TierLevel.SIXTH, R.string.htg_250_word, R.string.htg_250_word_full, locale, false);
    tier500 = new OutputSpec(500.0f, TierLevel.SEVENTH, R.string.htg_500_word, R.string.htg_500_word_full, locale, false);
    tier1000 = new OutputSpec(1000.0f, TierLevel.EIGHTH, R.string.htg_1000_word, R.string.htg_1000_word_full, locale, false);
    tierBounds = new IntRange2(10, 28);
    // Keys do not follow value order: 2 gives tier10, 3 gives tier100, 5 gives tier20 and 9 gives
    // tier500, so look specs up through this map rather than by position.
    tiersByCount = MapFactory.hashMapOf(new Pair[] {
        new Pair<>(2, tier10),
        new Pair<>(3, tier100),
        new Pair<>(4, tier1000),
        new Pair<>(5, tier20),
        new Pair<>(6, tier25),
        new Pair<>(7, tier250),
        new Pair<>(8, tier50),
        new Pair<>(9, tier500)
    });
  }
}
