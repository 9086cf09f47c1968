/*
 * Builds one shared Container for the dkk_ resources from DkkDenominations' map, a list of its
 * values, its layout range, a decoded icon path, a null region, DefaultRegionHolder.EU_CENTRAL_1
 * and flags 192. The constructor only forwards these to Container.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

/**
 * Currency configuration built from the dkk_* resources.
 */
public final class CoinLocaleConfig extends Container {
    /**
     * The list copies byValue.values(), so its order is the HashMap's iteration order, not key
     * order.
     */
    public static final CoinLocaleConfig instance = new CoinLocaleConfig(
            R.string.dkk_localname,

            new ArrayList(DkkDenominations.byValue.values()),
            false,
            StringDecoder.decode(-1349475224496L, Constants.stringKey),
            DkkDenominations.byValue,
            DkkDenominations.layout,
            null,
            DefaultRegionHolder.EU_CENTRAL_1,
            192
    );

    public CoinLocaleConfig(int name, ArrayList entries, boolean useSpecificIcon,
                            String customIconPath, HashMap valueMap,
                            IntRange2 layout,
                            String region,
                            ValuePair fullRegion,
                            int flags) {
            super(name, entries, useSpecificIcon, customIconPath, valueMap, layout, region, fullRegion, flags);
    }
}
