package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class CategoryConfig extends Container {
   /**
    * Built from the XafDenominations tables with no symbol. Mask 192 sets bits 6 and 7.
    */
   public static final CategoryConfig DEFAULT = new CategoryConfig(R.string.xaf_localname, new ArrayList(XafDenominations.tierById.values()), false, StringCodec.decode(-1839101496240L, Constants.STRING_KEY), XafDenominations.tierById, XafDenominations.range, null, RegistrarDefaults.DEFAULT, 192);

   public CategoryConfig(int nameRes, ArrayList tiers, boolean enabled, String code, HashMap tierMap, IntRange2 range, String symbol, ValuePair registrar, int mask) {
      super(nameRes, tiers, enabled, code, tierMap, range, symbol, registrar, mask);
   }
}
