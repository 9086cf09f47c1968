/*
 * Defines seven EGP denominations as OutputSpec constants, each with a face value, a TierLevel,
 * short and full string resources, the EGP currency and a boolean flag. All of them are built once
 * in the static initializer and then collected into a map keyed by an integer index.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;

public abstract class CurrencyDenominations4 {
   public static final OutputSpec denomination1;
   public static final OutputSpec denomination10;
   public static final OutputSpec denomination100;
   public static final OutputSpec denomination200;
   public static final OutputSpec denomination20;
   public static final OutputSpec denomination5;
   public static final OutputSpec denomination50;
   public static final IntRange2 highlightRange;
   public static final HashMap denominationsByIndex;

   static {
      EgpCurrency currency = EgpCurrency.INSTANCE;
      // The final boolean is true for the 1, 5 and 10 denominations and false for 20 and above.
      denomination1 = new OutputSpec(1.0F, TierLevel.FIRST, R.string.egp_1_word, R.string.egp_1_word_full, currency, true);
      denomination5 = new OutputSpec(5.0F, TierLevel.SECOND, R.string.egp_5_word, R.string.egp_5_word_full, currency, true);
      denomination10 = new OutputSpec(10.0F, TierLevel.THIRD, R.string.egp_10_word, R.string.egp_10_word_full, currency, true);
      denomination20 = new OutputSpec(20.0F, TierLevel.FOURTH, R.string.egp_20_word, R.string.egp_20_word_full, currency, false);
      denomination50 = new OutputSpec(50.0F, TierLevel.FIFTH, R.string.egp_50_word, R.string.egp_50_word_full, currency, false);
      denomination100 = new OutputSpec(100.0F, TierLevel.SIXTH, R.string.egp_100_word, R.string.egp_100_word_full, currency, false);
      denomination200 = new OutputSpec(200.0F, TierLevel.SEVENTH, R.string.egp_200_word, R.string.egp_200_word_full, currency, false);
      highlightRange = new IntRange2(9, 28);
      // Keys 1 to 7 follow the face values sorted as text (1, 10, 100, 20, 200, 5, 50), not by
      // size, so key 2 gives the 10 denomination; any other key yields null from the HashMap.
      denominationsByIndex = MapFactory.hashMapOf(new Pair[]{TuplesKt.to(1, denomination1), TuplesKt.to(2, denomination10), TuplesKt.to(3, denomination100), TuplesKt.to(4, denomination20), TuplesKt.to(5, denomination200), TuplesKt.to(6, denomination5), TuplesKt.to(7, denomination50)});
   }
}
