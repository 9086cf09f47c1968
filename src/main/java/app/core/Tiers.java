/*
 * Static table of five denomination specs, from 500 to 10000. Each has a tier level, short and
 * full word string resources, the XafLocale instance and a flag that is true only for 500 and
 * 1000. tierById maps the integer ids 2 to 6 to these specs in an order unrelated to value.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class Tiers {

   public static final OutputSpec TIER_500 = new OutputSpec(500.0F, TierLevel.FIRST, R.string.xaf_500_word, R.string.xaf_500_word_full, XafLocale.instance, true);

   public static final OutputSpec TIER_1000 = new OutputSpec(1000.0F, TierLevel.SECOND, R.string.xaf_1000_word, R.string.xaf_1000_word_full, XafLocale.instance, true);

   public static final OutputSpec TIER_2000 = new OutputSpec(2000.0F, TierLevel.THIRD, R.string.xaf_2000_word, R.string.xaf_2000_word_full, XafLocale.instance, false);

   public static final OutputSpec TIER_5000 = new OutputSpec(5000.0F, TierLevel.FOURTH, R.string.xaf_5000_word, R.string.xaf_5000_word_full, XafLocale.instance, false);

   public static final OutputSpec TIER_10000 = new OutputSpec(10000.0F, TierLevel.FIFTH, R.string.xaf_10000_word, R.string.xaf_10000_word_full, XafLocale.instance, false);

   public static final IntRange2 range = new IntRange2(7, 28);

   /**
    * Built once in the static initializer: 2 gives 1000, 3 gives 10000, 4 gives 2000, 5 gives 500
    * and 6 gives 5000. Keys are boxed Integers, so a lookup with a Long or another type finds
    * nothing.
    */
   public static final HashMap tierById;

   static {
      Pair[] pairs = new Pair[5];
      pairs[0] = new Pair<>(2, TIER_1000);
      pairs[1] = new Pair<>(3, TIER_10000);
      pairs[2] = new Pair<>(4, TIER_2000);
      pairs[3] = new Pair<>(5, TIER_500);
      pairs[4] = new Pair<>(6, TIER_5000);
      tierById = MapFactory.of(pairs);
   }
}
