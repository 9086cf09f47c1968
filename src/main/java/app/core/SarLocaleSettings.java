/*
 * Holds the single shared settings instance for the Sar locale, built from SarDenominations' index
 * map. The denominations list copies that map's values, so its order follows the map's iteration.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class SarLocaleSettings extends Container {

    /**
     * Passes a code string from StringDecoder, null text, RegionConfig2.DEFAULT as the ValuePair,
     * and 192 as priority.
     */
    public static final SarLocaleSettings instance = new SarLocaleSettings(
            R.string.sar_localname,
            new ArrayList(SarDenominations.denominationsByIndex.values()),
            false,
            StringDecoder.decode(-48100133808L, Constants.decodeKey),
            SarDenominations.denominationsByIndex,
            SarDenominations.gridSize,
            null,
            RegionConfig2.DEFAULT,
            192
    );

    public SarLocaleSettings(int localName, ArrayList denominations, boolean isStaticCountry, String code, HashMap denominationsByIndex, IntRange2 gridSizeRange, String text, ValuePair recommendedSortOrder, int priority) {
        super(localName, denominations, isStaticCountry, code, denominationsByIndex, gridSizeRange, text, recommendedSortOrder, priority);
    }
}
