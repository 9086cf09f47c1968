/*
 * Declares the LYD catalog as a Container subclass. Its DEFAULT instance takes its denominations
 * and range from LowDenominationTable, turns concurrency off, passes no number separator, and uses
 * RegionConfig2.DEFAULT and flags 192.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

/**
 * Lyd catalog.
 */
public final class LydCatalog extends Container {

    /**
     * The denomination list is a new ArrayList of the table's values made at class load, while the
     * map itself is passed whole. Its order follows the HashMap's iteration order.
     */
    public static final LydCatalog DEFAULT = new LydCatalog(
      R.string.lyd_localname,
      new ArrayList(LowDenominationTable.denominationsByCode.values()),
      false,
      StringDecoder.decode(-68290835499952L, Constants.stringKey),
      LowDenominationTable.denominationsByCode,
      LowDenominationTable.range,
      null,
      RegionConfig2.DEFAULT,
      192
    );

    /**
     * Every argument is passed unchanged to Container, which does all the storing.
     */
    public LydCatalog(
        final int nameId,
        final ArrayList denominations,
        final boolean enableConcurrency,
        final String counterPrefix,
        final HashMap padding, final IntRange2 range,
        final String numberSeparator,
        final ValuePair formatter,
        final int flags
    ) {
        super(nameId, denominations, enableConcurrency, counterPrefix, padding, range, numberSeparator, formatter, flags);
    }
}
