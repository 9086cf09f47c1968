/*
 * Builds once, at class load, a fixed table of six Jamaican dollar notes, each an OutputSpec with
 * its value, tier, short and full name string resources and currency. It also builds a map from
 * small integer codes to those notes. Only the 50 note is built with the last flag set to true.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class JamaicanDenominations {

   public static final IntRange2 layout;
   public static final OutputSpec jmd50;
   public static final OutputSpec jmd100;
   public static final OutputSpec jmd500;
   public static final OutputSpec jmd1000;
   public static final OutputSpec jmd2000;
   public static final OutputSpec jmd5000;
   public static final HashMap valuesByCode;

   static {
      JmdCurrency currency = JmdCurrency.JMD;
      jmd50 = new OutputSpec(50.0F, TierLevel.FIRST, R.string.jmd_50_word, R.string.jmd_50_word_full, currency, true);
      jmd100 = new OutputSpec(100.0F, TierLevel.SECOND, R.string.jmd_100_word, R.string.jmd_100_word_full, currency, false);
      jmd500 = new OutputSpec(500.0F, TierLevel.THIRD, R.string.jmd_500_word, R.string.jmd_500_word_full, currency, false);
      jmd1000 = new OutputSpec(1000.0F, TierLevel.FOURTH, R.string.jmd_1000_word, R.string.jmd_1000_word_full, currency, false);
      jmd2000 = new OutputSpec(2000.0F, TierLevel.FIFTH, R.string.jmd_2000_word, R.string.jmd_2000_word_full, currency, false);
      jmd5000 = new OutputSpec(5000.0F, TierLevel.SIXTH, R.string.jmd_5000_word, R.string.jmd_5000_word_full, currency, false);
      layout = new IntRange2(8, 28);
      // Codes 2 through 7 follow the values read as text, 100, 1000, 2000, 50, 500, 5000, not
      // their size: code 2 is the 100 note and code 5 the 50 note.
      Pair[] pairs = new Pair[6];
      pairs[0] = new Pair(2, jmd100);
      pairs[1] = new Pair(3, jmd1000);
      pairs[2] = new Pair(4, jmd2000);
      pairs[3] = new Pair(5, jmd50);
      pairs[4] = new Pair(6, jmd500);
      pairs[5] = new Pair(7, jmd5000);
      valuesByCode = MapFactory.hashMapOf(pairs);
   }
}
