/*
 * Declares the RWF catalog as a Container subclass. Its DEFAULT instance takes its denominations
 * and range from RwfDenominations, turns concurrency off, passes no number separator, and uses
 * RegionConfig2.DEFAULT and flags 192.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

/**
 * Rwf catalog.
 */
public final class RwfCatalog extends Container {

    /**
     * The denomination list is a new ArrayList of the map's values made at class load, while the
     * map itself is passed whole. Its order follows the HashMap's iteration order.
     */
    public static final RwfCatalog DEFAULT = new RwfCatalog(
      R.string.rwf_localname,
      new ArrayList(RwfDenominations.DENOMINATIONS_BY_VERSION.values()),
      false,
      StringDecoder.decode(-70309470129072L, Constants.stringKey),
      RwfDenominations.DENOMINATIONS_BY_VERSION,
      RwfDenominations.VERSION_RANGE,
      null,
      RegionConfig2.DEFAULT,
      192
    );

    /**
     * Every argument is passed unchanged to Container, which does all the storing.
     */
    public RwfCatalog(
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
