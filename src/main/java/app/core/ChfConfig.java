/*
 * Defines CHF_CONFIG, one shared Container built from WordCountTiers: its tier list is a new
 * ArrayList of the tiersByLevel values, counting is off, the locale name is null, and the default
 * region is EU_CENTRAL_1.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class ChfConfig extends Container {

    public static final ChfConfig CHF_CONFIG = new ChfConfig(
            R.string.chf_localname,
            new ArrayList((WordCountTiers.tiersByLevel).values()),
            false,
            StringDecoder.decode(-70232160717744L, Constants.KEY),
            WordCountTiers.tiersByLevel,
            WordCountTiers.dayRange,
            null,
            DefaultRegionHolder.EU_CENTRAL_1,
            192);

    /**
     * The constructor adds nothing of its own; every argument, including the final int, goes
     * unchanged to Container.
     */
    public ChfConfig(int localname, ArrayList tiers, boolean countingEnabled, String tiersKey, HashMap tiersByLevel, IntRange2 dayRange, String localeName, ValuePair defaultRegion, int defaultConstructorMarker) {
        super(localname, tiers, countingEnabled, tiersKey, tiersByLevel, dayRange, localeName, defaultRegion, defaultConstructorMarker);
    }

}
