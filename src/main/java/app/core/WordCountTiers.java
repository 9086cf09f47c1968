/*
 * Defines Swiss franc amount specs from 10 to 200, each with its amount, tier level, short and
 * full word strings and a flag, and indexes them by number in tiersByLevel.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class WordCountTiers {
   public static final IntRange2 dayRange;
   public static final HashMap tiersByLevel;
   public static final OutputSpec word100;
   public static final OutputSpec word10;
   public static final OutputSpec word20;
   public static final OutputSpec word50;
   public static final OutputSpec word200;

   static {
      CurrencyChf currency = CurrencyChf.INSTANCE;
      // The final flag is true for 10 and 20 and false for 50, 100 and 200.
      word10 = new OutputSpec(10.0F, TierLevel.FIRST, R.string.chf_10_word, R.string.chf_10_word_full, currency, true);
      word20 = new OutputSpec(20.0F, TierLevel.SECOND, R.string.chf_20_word, R.string.chf_20_word_full, currency, true);
      word50 = new OutputSpec(50.0F, TierLevel.THIRD, R.string.chf_50_word, R.string.chf_50_word_full, currency, false);
      word100 = new OutputSpec(100.0F, TierLevel.FOURTH, R.string.chf_100_word, R.string.chf_100_word_full, currency, false);
      word200 = new OutputSpec(200.0F, TierLevel.FIFTH, R.string.chf_200_word, R.string.chf_200_word_full, currency, false);
      dayRange = new IntRange2(7, 28);
      // Keys don't follow the amounts: 1 gives word10, 2 word100, 3 word20, 4 word200 and 5
      // word50, so a key can't be read as a rank by amount.
      tiersByLevel = MapFactory.hashMapOf(new Pair[]{new Pair(1, word10), new Pair(2, word100), new Pair(3, word20), new Pair(4, word200), new Pair(5, word50)});
   }
}
