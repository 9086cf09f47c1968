/*
 * Static table of seven Nicaraguan córdoba banknote specs, from 10 to 1000, laid out like the lari
 * table. Each spec holds a value, a tier from FIRST to SEVENTH, short and full word string
 * resources, the currency singleton, and a flag that is true only for 10 and 20. levelsByCount
 * maps integer keys 2 to 8 onto these specs.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class WordCountLevels {
   public static final HashMap levelsByCount;
   /**
    * This table's range runs from 9 to 28, where the lari table's runs from 7 to 28.
    */
   public static final IntRange2 levelLimit = new IntRange2(9, 28);
   public static final OutputSpec level10;
   public static final OutputSpec level20;
   public static final OutputSpec level50;
   public static final OutputSpec level100;
   public static final OutputSpec level200;
   public static final OutputSpec level500;
   public static final OutputSpec level1000;

   static {
      OutputSpec level = new OutputSpec(10.0F, TierLevel.FIRST, R.string.nio_10_word, R.string.nio_10_word_full, NicaraguanCordoba.INSTANCE, true);
      level10 = level;
      level = new OutputSpec(20.0F, TierLevel.SECOND, R.string.nio_20_word, R.string.nio_20_word_full, NicaraguanCordoba.INSTANCE, true);
      level20 = level;
      level = new OutputSpec(50.0F, TierLevel.THIRD, R.string.nio_50_word, R.string.nio_50_word_full, NicaraguanCordoba.INSTANCE, false);
      level50 = level;
      level100 = new OutputSpec(100.0F, TierLevel.FOURTH, R.string.nio_100_word, R.string.nio_100_word_full, NicaraguanCordoba.INSTANCE, false);
      level200 = new OutputSpec(200.0F, TierLevel.FIFTH, R.string.nio_200_word, R.string.nio_200_word_full, NicaraguanCordoba.INSTANCE, false);
      level500 = new OutputSpec(500.0F, TierLevel.SIXTH, R.string.nio_500_word, R.string.nio_500_word_full, NicaraguanCordoba.INSTANCE, false);
      level1000 = new OutputSpec(1000.0F, TierLevel.SEVENTH, R.string.nio_1000_word, R.string.nio_1000_word_full, NicaraguanCordoba.INSTANCE, false);
      // Keys do not follow value order: 2 maps to 10, 3 to 100, 4 to 1000, 5 to 20, 6 to 200, 7 to
      // 50 and 8 to 500.
      Pair[] pairs = new Pair[]{new Pair(2, level10), new Pair(3, level100), new Pair(4, level1000), new Pair(5, level20), new Pair(6, level200), new Pair(7, level50), new Pair(8, level500)};
      levelsByCount = MapFactory.createMap(pairs);
   }
}
