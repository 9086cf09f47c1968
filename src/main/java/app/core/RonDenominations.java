/*
 * Builds once, at class load, a fixed table of eight Romanian leu notes, from 1 to 500, each an
 * OutputSpec with its value, tier, short and full name string resources and the shared currency.
 * It also maps small integer codes to those notes. Only the 1, 5 and 10 notes are built with the
 * last flag set to true.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class RonDenominations {

   public static final OutputSpec ron1;

   public static final OutputSpec ron5;

   public static final OutputSpec ron10;

   public static final OutputSpec ron20;

   public static final OutputSpec ron50;

   public static final OutputSpec ron100;

   public static final OutputSpec ron200;

   public static final OutputSpec ron500;

   public static final IntRange2 layout;

   public static final HashMap valuesByCode;


   static {
      RonCurrency currency = RonCurrency.INSTANCE;
      ron1 = new OutputSpec(1.0F, TierLevel.FIRST, R.string.ron_1_word, R.string.ron_1_word_full, currency, true);
      ron5 = new OutputSpec(5.0F, TierLevel.SECOND, R.string.ron_5_word, R.string.ron_5_word_full, currency, true);
      ron10 = new OutputSpec(10.0F, TierLevel.THIRD, R.string.ron_10_word, R.string.ron_10_word_full, currency, true);
      ron20 = new OutputSpec(20.0F, TierLevel.FOURTH, R.string.ron_20_word, R.string.ron_20_word_full, currency, false);
      ron50 = new OutputSpec(50.0F, TierLevel.FIFTH, R.string.ron_50_word, R.string.ron_50_word_full, currency, false);
      ron100 = new OutputSpec(100.0F, TierLevel.SIXTH, R.string.ron_100_word, R.string.ron_100_word_full, currency, false);
      ron200 = new OutputSpec(200.0F, TierLevel.SEVENTH, R.string.ron_200_word, R.string.ron_200_word_full, currency, false);
      ron500 = new OutputSpec(500.0F, TierLevel.EIGHTH, R.string.ron_500_word, R.string.ron_500_word_full, currency, false);
      layout = new IntRange2(10, 28);
      // Codes 2 through 9 follow the values read as text, 1, 10, 100, 20, 200, 5, 50, 500, so code
      // 3 is the 10 note and code 7 the 5 note, not the reverse.
      Pair[] pairs = new Pair[8];
      pairs[0] = new Pair(2, ron1);
      pairs[1] = new Pair(3, ron10);
      pairs[2] = new Pair(4, ron100);
      pairs[3] = new Pair(5, ron20);
      pairs[4] = new Pair(6, ron200);
      pairs[5] = new Pair(7, ron5);
      pairs[6] = new Pair(8, ron50);
      pairs[7] = new Pair(9, ron500);
      valuesByCode = MapFactory.hashMapOf(pairs);
   }
}
