/*
 * Container subclass whose only addition is the shared DEFAULT_CONFIG, built from the WordTiers
 * map and bounds, a string from StringDecoder, RegionConfig3.INSTANCE, a null color and 192.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class DefaultConfig4 extends Container {
    /**
     * The tier list is a copy of tiersByCount's values taken at class initialization, so later map
     * changes do not reach it, while the map itself is passed by reference.
     */
    public static final DefaultConfig4 DEFAULT_CONFIG = new DefaultConfig4(R.string.htg_localname, new ArrayList(WordTiers.tiersByCount.values()), false, StringDecoder.decode(-69171303795632L, Constants.setUp), WordTiers.tiersByCount, WordTiers.tierBounds, null, RegionConfig3.INSTANCE, 192);

    public DefaultConfig4(int nameResourceId, ArrayList tiers, boolean letterTypeEnabled, String alphabet, HashMap tiersByCount, IntRange2 tierBounds, String color, ValuePair emptyColor, int localeName) {
        super(nameResourceId, tiers, letterTypeEnabled, alphabet, tiersByCount, tierBounds, color, emptyColor, localeName);
    }

}
