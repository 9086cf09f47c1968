/*
 * Holds one preset, DEFAULT, built from the AfnDenominations map and range with enabled false, a
 * decoded code string, RegionConfig2.DEFAULT and flags 192; the constructor only forwards its
 * arguments to Container.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class LocalizedConfig extends Container {
   public static final LocalizedConfig DEFAULT;

   static {
      int nameResId = R.string.afn_localname;
      HashMap denominationMap = AfnDenominations.byValue;
      // The list follows HashMap value iteration order, which is tied neither to denomination
      // value nor to insertion order.
      ArrayList denominations = new ArrayList(denominationMap.values());
      DEFAULT = new LocalizedConfig(nameResId, denominations, false, StringDecoder.decode(-1465439341488L, Constants.KEY), denominationMap, AfnDenominations.range, null, RegionConfig2.DEFAULT, 192);
   }

   public LocalizedConfig(int nameResId, ArrayList denominations, boolean enabled, String code, HashMap denominationMap, IntRange2 range, String description, ValuePair registrar, int flags) {
      super(nameResId, denominations, enabled, code, denominationMap, range, description, registrar, flags);
   }
}
