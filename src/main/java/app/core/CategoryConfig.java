/*
 * Container subclass that forwards all nine constructor arguments unchanged to the superclass and
 * provides one shared DEFAULT instance.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class CategoryConfig extends Container {
   /**
    * Built from the XAF table (Tiers) with no symbol. Mask 192 sets bits 6 and 7.
    */
   public static final CategoryConfig DEFAULT = new CategoryConfig(R.string.xaf_localname, new ArrayList(Tiers.tierById.values()), false, StringCodec.decode(-1839101496240L, Constants.STRING_KEY), Tiers.tierById, Tiers.range, null, RegionConfig2.DEFAULT, 192);

   /**
    * Arguments must follow Container's parameter order exactly, since nothing here reorders or
    * checks them.
    */
   public CategoryConfig(int nameRes, ArrayList tiers, boolean enabled, String code, HashMap tierMap, IntRange2 range, String symbol, ValuePair registrar, int mask) {
      super(nameRes, tiers, enabled, code, tierMap, range, symbol, registrar, mask);
   }
}
