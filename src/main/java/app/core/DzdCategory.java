package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class DzdCategory extends Container {
  /**
   * Single shared instance built at class load. The word list comes from UnitTable.unitsByIndex
   * values, and that same map and range are passed too. The comparison suffix is null.
   */
  public static final DzdCategory dzdCategory =
      new DzdCategory(
          R.string.dzd_localname,
          new ArrayList(UnitTable.unitsByIndex.values()),
          false,
          StringDecoder.decode(-3484073970608L, Constants.KEY),
          UnitTable.unitsByIndex,
          UnitTable.SPAN_SEVEN_TO_TWENTYEIGHT,
          null,
          RegionConfig2.DEFAULT,
          192
      );

  public DzdCategory(int count, ArrayList units, boolean userSelected, String unitCode, HashMap title, IntRange2 unitSymbol, String unitName, ValuePair description, int identifier) {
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
