/*
 * Defines six fixed OutputSpec entries for values 10 to 500, each with its own TierLevel, two
 * string resources and PlnCurrency.INSTANCE. The file also defines an IntRange2 and a map from
 * integer keys to those entries, all built once at class load.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class PlnLevels {
   public static final OutputSpec pln10;
   public static final OutputSpec pln20;
   public static final OutputSpec pln50;
   public static final OutputSpec pln100;
   public static final OutputSpec pln200;
   public static final OutputSpec pln500;
   public static final IntRange2 plnRange;
   public static final HashMap levelsByValue;

   static {
      // Only pln10 and pln20 pass true as the last argument; the four higher values pass false.
      pln10 = new OutputSpec(10.0F, TierLevel.FIRST, R.string.pln_10_word, R.string.pln_10_word_full, PlnCurrency.INSTANCE, true);
      pln20 = new OutputSpec(20.0F, TierLevel.SECOND, R.string.pln_20_word, R.string.pln_20_word_full, PlnCurrency.INSTANCE, true);
      pln50 = new OutputSpec(50.0F, TierLevel.THIRD, R.string.pln_50_word, R.string.pln_50_word_full, PlnCurrency.INSTANCE, false);
      pln100 = new OutputSpec(100.0F, TierLevel.FOURTH, R.string.pln_100_word, R.string.pln_100_word_full, PlnCurrency.INSTANCE, false);
      pln200 = new OutputSpec(200.0F, TierLevel.FIFTH, R.string.pln_200_word, R.string.pln_200_word_full, PlnCurrency.INSTANCE, false);
      pln500 = new OutputSpec(500.0F, TierLevel.SIXTH, R.string.pln_500_word, R.string.pln_500_word_full, PlnCurrency.INSTANCE, false);
      plnRange = new IntRange2(8, 28);
      // Keys run 2 to 7 and follow neither face value nor tier order: 3 maps to pln100 while 4
      // maps to pln20.
      levelsByValue = MapFactory.hashMapOf(new Pair[]{new Pair<>(2, pln10), new Pair<>(3, pln100), new Pair<>(4, pln20), new Pair<>(5, pln200), new Pair<>(6, pln50), new Pair<>(7, pln500)});
   }
}
