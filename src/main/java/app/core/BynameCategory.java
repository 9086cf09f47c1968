/*
 * Declares one shared category built at class load from StorageUnits. Its word list is a copy of
 * the lookup map's values, and the same map and range go to Container with a decoded tag and flag
 * value 192.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class BynameCategory extends Container {
  public static final BynameCategory bynameCategory =
      new BynameCategory(
          R.string.byn_localname, new ArrayList(StorageUnits.lookup.values()), false, StringDecoder.decode(-70116196600752L, Constants.KEY), StorageUnits.lookup, StorageUnits.range, null, DefaultRegionHolder.EU_CENTRAL_1, 192);
  
  public BynameCategory(int localnameRes, ArrayList words, boolean longCoins, String tag, HashMap valueMap, IntRange2 range, String comparisonSuffix, ValuePair transformer, int flags) {
    super(localnameRes, words, longCoins, tag, valueMap, range, comparisonSuffix, transformer, flags);
  }
}
