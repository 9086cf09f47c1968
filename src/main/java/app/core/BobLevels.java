/*
 * Defines five fixed OutputSpec entries for values 10, 20, 50, 100 and 200. Each entry has its own
 * TierLevel, two string resources and BobCurrency.INSTANCE. The file also defines an IntRange2 and
 * a lookup map from integer keys to those entries, all built once in the static initializer.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class BobLevels {
   public static final OutputSpec bob10;
   public static final OutputSpec bob20;
   public static final OutputSpec bob50;
   public static final OutputSpec bob100;
   public static final OutputSpec bob200;
   public static final IntRange2 bobRange;
   public static final HashMap levelsByValue;

   static {
      // Only the 10 and 20 entries pass true as the last argument; the three higher values pass
      // false.
      bob10 = new OutputSpec(10.0F, TierLevel.FIRST, R.string.bob_10_word, R.string.bob_10_word_full, BobCurrency.INSTANCE, true);
      bob20 = new OutputSpec(20.0F, TierLevel.SECOND, R.string.bob_20_word, R.string.bob_20_word_full, BobCurrency.INSTANCE, true);
      bob50 = new OutputSpec(50.0F, TierLevel.THIRD, R.string.bob_50_word, R.string.bob_50_word_full, BobCurrency.INSTANCE, false);
      bob100 = new OutputSpec(100.0F, TierLevel.FOURTH, R.string.bob_100_word, R.string.bob_100_word_full, BobCurrency.INSTANCE, false);
      bob200 = new OutputSpec(200.0F, TierLevel.FIFTH, R.string.bob_200_word, R.string.bob_200_word_full, BobCurrency.INSTANCE, false);
      bobRange = new IntRange2(7, 28);
      // The keys do not follow face-value order: key 1 gives bob10, 3 gives bob20, 5 gives bob50,
      // 2 gives bob100 and 4 gives bob200.
      levelsByValue = MapFactory.hashMapOf(new Pair[]{new Pair<>(4, bob200), new Pair<>(2, bob100), new Pair<>(5, bob50), new Pair<>(1, bob10), new Pair<>(3, bob20)});
   }
}
