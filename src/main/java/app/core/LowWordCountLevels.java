/*
 * Static table of five Georgian lari banknote specs, from 5 to 100. Each spec holds a value, a
 * tier, short and full word string resources, and a flag that is true only for 5 and 10.
 * levelsByCount maps integer keys 2 to 6 onto these specs, and levelLimit spans 7 to 28.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class LowWordCountLevels {
   public static final HashMap levelsByCount;
   public static final IntRange2 levelLimit = new IntRange2(7, 28);
   public static final OutputSpec level5;
   public static final OutputSpec level10;
   public static final OutputSpec level20;
   public static final OutputSpec level50;
   public static final OutputSpec level100;

   static {
      OutputSpec level = new OutputSpec(5.0F, TierLevel.FIRST, R.string.gel_5_word, R.string.gel_5_word_full, GeorgianLari.INSTANCE, true);
      level5 = level;
      level = new OutputSpec(10.0F, TierLevel.SECOND, R.string.gel_10_word, R.string.gel_10_word_full, GeorgianLari.INSTANCE, true);
      level10 = level;
      level = new OutputSpec(20.0F, TierLevel.THIRD, R.string.gel_20_word, R.string.gel_20_word_full, GeorgianLari.INSTANCE, false);
      level20 = level;
      level = new OutputSpec(50.0F, TierLevel.FOURTH, R.string.gel_50_word, R.string.gel_50_word_full, GeorgianLari.INSTANCE, false);
      level50 = level;
      level100 = new OutputSpec(100.0F, TierLevel.FIFTH, R.string.gel_100_word, R.string.gel_100_word_full, GeorgianLari.INSTANCE, false);
      // Keys do not follow value order: 2 maps to 10, 3 to 100, 4 to 20, 5 to 5 and 6 to 50.
      Pair[] pairs = new Pair[]{new Pair(2, level10), new Pair(3, level100), new Pair(4, level20), new Pair(5, level5), new Pair(6, level50)};
      levelsByCount = MapFactory.createMap(pairs);
   }
}
