/*
 * Declares the VND catalog as a Container subclass. Its DEFAULT instance takes its denominations
 * and range from DenominationTable, turns concurrency off, passes no number separator, and uses
 * RegionConfig4.defaultInstance and flags 192.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

/**
 * Vnd catalog.
 */
public final class VndCatalog extends Container {

    /**
     * The denomination list is a new ArrayList of the map's values made at class load, while the
     * map itself is passed whole. Its order follows the HashMap's iteration order.
     */
    public static final VndCatalog DEFAULT = new VndCatalog(
      R.string.vnd_localname,
      new ArrayList(DenominationTable.denominationsByCode.values()),
      false,
      StringDecoder.decode(-69063929613232L, Constants.stringKey),
      DenominationTable.denominationsByCode,
      DenominationTable.range,
      null,
      RegionConfig4.defaultInstance,
      192
    );

    /**
     * Every argument is passed unchanged to Container, which does all the storing.
     */
    public VndCatalog(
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
