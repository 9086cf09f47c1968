/*
 * Builds one shared Container for the btn_ resources from Denominations2's map, a list of its
 * values, its layout range, a decoded icon path, a null region, RegionConfig2.DEFAULT and flags
 * 192. The constructor only forwards these to Container.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

/**
 * Currency configuration built from the btn_* resources.
 */
public final class ButtonLocaleConfig extends Container {
    /**
     * The list copies byIndex.values(), so its order is the HashMap's iteration order, not key
     * order.
     */
    public static final ButtonLocaleConfig instance = new ButtonLocaleConfig(
            R.string.btn_localname,

            new ArrayList(Denominations2.byIndex.values()),
            false,
            StringDecoder.decode(-1516978949040L, Constants.stringKey),
            Denominations2.byIndex,
            Denominations2.layout,
            null,
            RegionConfig2.DEFAULT,
            192
    );

    public ButtonLocaleConfig(int name, ArrayList entries, boolean useSpecificIcon,
                              String customIconPath, HashMap valueMap,
                              IntRange2 layout,
                              String region,
                              ValuePair fullRegion,
                              int flags) {

        super(name, entries, useSpecificIcon, customIconPath, valueMap, layout, region, fullRegion, flags);
    }
}
