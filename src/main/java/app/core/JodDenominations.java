/*
 * Defines the five Jordanian dinar denominations as OutputSpec constants tied to LocalNameJod,
 * plus an int range and a map from integer keys to denominations.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class JodDenominations {
   public static final OutputSpec JOD_1;
   public static final OutputSpec JOD_50;
   public static final OutputSpec JOD_10;
   public static final OutputSpec JOD_20;
   public static final OutputSpec JOD_5;
   public static final IntRange2 VALUE_RANGE;
   public static final HashMap BY_INDEX;

   static {
      LocalNameJod currency = LocalNameJod.instance;
      // Each spec takes a face value, a tier, short and full word resources, the currency, and a
      // flag that is true only for the 1 and 5 notes.
      JOD_1 = new OutputSpec(1.0F, TierLevel.FIRST, R.string.jod_1_word, R.string.jod_1_word_full, currency, true);
      JOD_5 = new OutputSpec(5.0F, TierLevel.SECOND, R.string.jod_5_word, R.string.jod_5_word_full, currency, true);
      JOD_10 = new OutputSpec(10.0F, TierLevel.THIRD, R.string.jod_10_word, R.string.jod_10_word_full, currency, false);
      JOD_20 = new OutputSpec(20.0F, TierLevel.FOURTH, R.string.jod_20_word, R.string.jod_20_word_full, currency, false);
      JOD_50 = new OutputSpec(50.0F, TierLevel.FIFTH, R.string.jod_50_word, R.string.jod_50_word_full, currency, false);
      VALUE_RANGE = new IntRange2(7, 28);
      // The keys do not follow face value: 3 maps to JOD_10 and 5 maps to JOD_5. Any key outside 2
      // to 6 finds nothing.
      BY_INDEX = MapFactory.hashMapOf(new Pair[]{new Pair(2, JOD_1), new Pair(3, JOD_10), new Pair(4, JOD_20), new Pair(5, JOD_5), new Pair(6, JOD_50)});
   }
}
