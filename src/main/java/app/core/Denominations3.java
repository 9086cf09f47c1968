/*
 * Defines twelve note specifications. Each is an OutputSpec holding a face value, a tier, short
 * and full word string resources, a local-name value, and a flag that is true only for 100, 200
 * and 500. The notes are indexed in byCode by the integer codes 2 to 13, and denomSize holds a
 * range built from 14 and 28. Everything is built once when the class loads.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class Denominations3 {
   public static final OutputSpec note100;
   public static final OutputSpec note200;
   public static final OutputSpec note500;
   public static final OutputSpec note1000;
   public static final OutputSpec note2000;
   public static final OutputSpec note5000;
   public static final OutputSpec note10000;
   public static final OutputSpec note15000;
   public static final OutputSpec note20000;
   public static final OutputSpec note30000;
   public static final OutputSpec note50000;
   public static final OutputSpec note100000;

   public static final IntRange2 denomSize;
   public static final HashMap byCode;

   static {
      // Tiers rise with face value, from FIRST for 100 up to TWELFTH for 100000.
      note100 = new OutputSpec(100.0F, TierLevel.FIRST, R.string.khr_100_word, R.string.khr_100_word_full, KhrLocalName.DEFAULT, true);
      note200  = new OutputSpec(200.0F, TierLevel.SECOND, R.string.khr_200_word, R.string.khr_200_word_full, KhrLocalName.DEFAULT, true);
      note500  = new OutputSpec(500.0F, TierLevel.THIRD, R.string.khr_500_word, R.string.khr_500_word_full, KhrLocalName.DEFAULT, true);
      note1000  = new OutputSpec(1000.0F, TierLevel.FOURTH, R.string.khr_1000_word, R.string.khr_1000_word_full, KhrLocalName.DEFAULT, false);
      note2000 = new OutputSpec(2000.0F, TierLevel.FIFTH, R.string.khr_2000_word, R.string.khr_2000_word_full, KhrLocalName.DEFAULT, false);
      note5000  = new OutputSpec(5000.0F, TierLevel.SIXTH, R.string.khr_5000_word, R.string.khr_5000_word_full, KhrLocalName.DEFAULT, false);
      note10000  = new OutputSpec(10000.0F, TierLevel.SEVENTH, R.string.khr_10000_word, R.string.khr_10000_word_full, KhrLocalName.DEFAULT, false);
      note15000  = new OutputSpec(15000.0F, TierLevel.EIGHTH, R.string.khr_15000_word, R.string.khr_15000_word_full, KhrLocalName.DEFAULT, false);
      note20000  = new OutputSpec(20000.0F, TierLevel.NINTH, R.string.khr_20000_word, R.string.khr_20000_word_full, KhrLocalName.DEFAULT, false);
      note30000  = new OutputSpec(30000.0F, TierLevel.TENTH, R.string.khr_30000_word, R.string.khr_30000_word_full, KhrLocalName.DEFAULT, false);
      note50000  = new OutputSpec(50000.0F, TierLevel.ELEVENTH, R.string.khr_50000_word, R.string.khr_50000_word_full, KhrLocalName.DEFAULT, false);
      note100000  = new OutputSpec(100000.0F, TierLevel.TWELFTH, R.string.khr_100000_word, R.string.khr_100000_word_full, KhrLocalName.DEFAULT, false);
      denomSize = new IntRange2(14, 28);
      // Codes 2 to 13 follow the text order of the face values (100, 1000, 10000, 100000, 15000,
      // 200, ...), not their numeric order, so code 3 maps to 1000 and code 7 maps to 200. A
      // lookup with any other code returns null from the HashMap.
      byCode = MapFactory.hashMapOf(new Pair[]{new Pair<>(2, note100), new Pair<>(3, note1000), new Pair<>(4, note10000), new Pair<>(5, note100000), new Pair<>(6, note15000), new Pair<>(7, note200), new Pair<>(8, note2000), new Pair<>(9, note20000), new Pair<>(10, note30000), new Pair<>(11, note500), new Pair<>(12, note5000), new Pair<>(13, note50000)});
   }
}
