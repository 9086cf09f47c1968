/*
 * Declares one shared category built at class load from IlsTable. It passes a copy of the lookup
 * map's values as the word list, the map and range themselves, a decoded tag, IlsSorter.INSTANCE
 * and flag value 192 to Container.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class IlsCategory extends Container {
  public static final IlsCategory ilsCategory =
      new IlsCategory(
          R.string.ils_localname,
          new ArrayList(IlsTable.lookup.values()),
          false,
          StringDecoder.decode(-3947930438576L, Constants.KEY),
          IlsTable.lookup,
          IlsTable.range,
          null,
          IlsSorter.INSTANCE,
          192
      );

  /**
   * Passes every argument to Container unchanged and in the same order.
   */
  public IlsCategory(int count, ArrayList units, boolean userSelected, String unitCode, HashMap title, IntRange2 unitSymbol, String unitName, ValuePair description, int identifier) {
    super(
        count,
        units,
        userSelected,
        unitCode,
        title,
        unitSymbol,
        unitName,
        description,
        identifier
    );
  }
}
