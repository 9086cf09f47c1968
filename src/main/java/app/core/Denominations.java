/*
 * Table of Zambian kwacha denominations: eight OutputSpecs pair a value with a tier level, a short
 * and full word resource, the currency and a flag that is true only for 2, 5 and 10. BY_ID maps
 * integer ids 2 to 9 onto these specs.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class Denominations {
   public static final OutputSpec VALUE_2 = new OutputSpec(2.0F, TierLevel.FIRST, R.string.zmw_2_word, R.string.zmw_2_word_full, CurrencyZmw.INSTANCE, true);
   public static final OutputSpec VALUE_5 = new OutputSpec(5.0F, TierLevel.SECOND, R.string.zmw_5_word, R.string.zmw_5_word_full, CurrencyZmw.INSTANCE, true);
   public static final OutputSpec VALUE_10 = new OutputSpec(10.0F, TierLevel.THIRD, R.string.zmw_10_word, R.string.zmw_10_word_full, CurrencyZmw.INSTANCE, true);
   public static final OutputSpec VALUE_20 = new OutputSpec(20.0F, TierLevel.FOURTH, R.string.zmw_20_word, R.string.zmw_20_word_full, CurrencyZmw.INSTANCE, false);
   public static final OutputSpec VALUE_50 = new OutputSpec(50.0F, TierLevel.FIFTH, R.string.zmw_50_word, R.string.zmw_50_word_full, CurrencyZmw.INSTANCE, false);
   public static final OutputSpec VALUE_100 = new OutputSpec(100.0F, TierLevel.SIXTH, R.string.zmw_100_word, R.string.zmw_100_word_full, CurrencyZmw.INSTANCE, false);
   public static final OutputSpec VALUE_200 = new OutputSpec(200.0F, TierLevel.SEVENTH, R.string.zmw_200_word, R.string.zmw_200_word_full, CurrencyZmw.INSTANCE, false);
   public static final OutputSpec VALUE_500 = new OutputSpec(500.0F, TierLevel.EIGHTH, R.string.zmw_500_word, R.string.zmw_500_word_full, CurrencyZmw.INSTANCE, false);
   public static final IntRange2 LIMITS = new IntRange2(10, 28);
   /**
    * Ids 0, 1 and any value above 9 have no entry, so a lookup of them returns null.
    */
   public static final HashMap BY_ID;
   static {
      // Ids follow the values sorted as text: 10, 100, 2, 20, 200, 5, 50, 500 get ids 2 to 9, so
      // id 4 is 2 and id 3 is 100. The VALUE_* fields must stay declared above this block, or the
      // pairs would hold null.
      BY_ID = MapFactory.toHashMap(new Pair[] {
              new Pair(2, VALUE_10),
              new Pair(3, VALUE_100),
              new Pair(4, VALUE_2),
              new Pair(5, VALUE_20),
              new Pair(6, VALUE_200),
              new Pair(7, VALUE_5),
              new Pair(8, VALUE_50),
              new Pair(9, VALUE_500)});
   }
}
