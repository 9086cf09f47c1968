/*
 * Defines four KRW banknote specs as static constants and builds two lookup tables from them when
 * the class loads. The specs give values 1000 to 50000 with tiers FIRST to FOURTH in value order.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.HashMap;

import kotlin.Pair;

public abstract class Denominations4 {
   public static final OutputSpec KRW_1000;
   public static final OutputSpec KRW_5000;
   public static final OutputSpec KRW_10000;
   public static final OutputSpec KRW_50000;
   public static final IntRange2 byValue;
   public static final HashMap byFingerCount;

   static {
      // Of the four specs, only the 1000 note passes true for the last flag.
      KRW_1000 = new OutputSpec(1000.0F, TierLevel.FIRST, R.string.krw_1000_word, R.string.krw_1000_word_full, KrwCurrency.INSTANCE, true);
      KRW_5000 = new OutputSpec(5000.0F, TierLevel.SECOND, R.string.krw_5000_word, R.string.krw_5000_word_full, KrwCurrency.INSTANCE, false);
      KRW_10000 = new OutputSpec(10000.0F, TierLevel.THIRD, R.string.krw_10000_word, R.string.krw_10000_word_full, KrwCurrency.INSTANCE, false);
      KRW_50000 = new OutputSpec(50000.0F, TierLevel.FOURTH, R.string.krw_50000_word, R.string.krw_50000_word_full, KrwCurrency.INSTANCE, false);
      byValue = new IntRange2(6, 28);
      // Keys 2 to 5 do not follow value order: 3 maps to the 10000 note and 4 maps to the 5000
      // note.
      byFingerCount = MapFactory.hashMapOf(new Pair[]{new Pair(2, KRW_1000), new Pair(3, KRW_10000), new Pair(4, KRW_5000), new Pair(5, KRW_50000)});
   }
}
