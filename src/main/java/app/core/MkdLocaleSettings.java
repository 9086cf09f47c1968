/*
 * Holds the single shared settings instance for the Mkd locale, built from MkdDenominations' index
 * map. The denominations list copies that map's values, so its order follows the map's iteration.
 * The code string comes from StringDecoder.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class MkdLocaleSettings extends Container {

    /**
     * Passes null text, EU_CENTRAL_1 as the ValuePair, and 192 as priority.
     */
    public static final MkdLocaleSettings instance = new MkdLocaleSettings(
            R.string.mkd_localname,
            new ArrayList(MkdDenominations.denominationsByIndex.values()),
            false,
            StringDecoder.decode(-69721059609520L, Constants.decodeKey),
            MkdDenominations.denominationsByIndex,
            MkdDenominations.gridSize,
            null,
            DefaultRegionHolder.EU_CENTRAL_1,
            192
    );

    public MkdLocaleSettings(int localName, ArrayList denominations, boolean isStaticCountry, String code, HashMap denominationsByIndex, IntRange2 gridSizeRange, String text, ValuePair recommendedSortOrder, int priority) {
        super(localName, denominations, isStaticCountry, code, denominationsByIndex, gridSizeRange, text, recommendedSortOrder, priority);
    }
}
