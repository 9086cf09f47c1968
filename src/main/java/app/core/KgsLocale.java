package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class KgsLocale extends Container {
   /**
    * Shared default. Its items come from WordCountTiers3.tiersByLevel values, alongside that map,
    * its range and RegionConfig2.DEFAULT. The code string is decoded when the class loads.
    */
   public static final KgsLocale DEFAULT = new KgsLocale(
      R.string.kgs_localname,
      new ArrayList(WordCountTiers3.tiersByLevel.values()),
      false,
      StringDecoder.decode(-68677382556592L, Constants.key),
      WordCountTiers3.tiersByLevel,
      WordCountTiers3.range,
      null,
      RegionConfig2.DEFAULT,
      192
   );

   public KgsLocale(int labelRes, ArrayList items, boolean flag, String code, HashMap itemsByKey, IntRange2 range, String extra, ValuePair region, int mask) {
      super(labelRes, items, flag, code, itemsByKey, range, extra, region, mask);
   }
}
