/*
 * Builds one shared Container for the idr_ resources from the Tiers2 map, a list of its values,
 * its range, a decoded icon path, a null region, RegionConfig4.defaultInstance and flags 192. The
 * constructor only forwards these to Container.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

/**
 * Currency configuration built from the idr_* resources.
 */
public final class RateLocaleConfig extends Container {
    /**
     * The list copies tiersByKey.values(), so its order follows HashMap iteration, not key order.
     */
    public static final RateLocaleConfig instance = new RateLocaleConfig(
            R.string.idr_localname,
            new ArrayList(Tiers2.tiersByKey.values()),
            false,
            StringDecoder.decode(-3273620573104L, Constants.stringKey),
            Tiers2.tiersByKey,
            Tiers2.range,
            null,
            RegionConfig4.defaultInstance,
            192
    );

    public RateLocaleConfig(int name, ArrayList entries, boolean useSpecificIcon,
                            String customIconPath, HashMap valueMap,
                            IntRange2 layout,
                            String region,
                            ValuePair fullRegion,
                            int flags) {
        super(name, entries, useSpecificIcon, customIconPath, valueMap, layout, region, fullRegion, flags);
    }
}
