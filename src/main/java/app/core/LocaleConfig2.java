/*
 * Provides one shared default instance of this Container subclass, built from the cop_localname
 * string, the CopTiers tier map and range, a decoded string and RegionConfig3.DEFAULT, with flags
 * 192.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class LocaleConfig2 extends Container {
    /**
     * The tier list is a new ArrayList of the map's values, so its order follows HashMap iteration
     * rather than the keys.
     */
    public static final LocaleConfig2 defaultConfig = new LocaleConfig2(R.string.cop_localname, new ArrayList(CopTiers.tiersByKey.values()), false, StringDecoder.decode(-68690267458480L, Constants.decodeKey), CopTiers.tiersByKey, CopTiers.range, null, RegionConfig3.DEFAULT, 192);

    public LocaleConfig2(int nameRes, ArrayList tiers, boolean flag, String text, HashMap tiersByKey, IntRange2 range, String extra, ValuePair registrar, int flags) {
        super(nameRes, tiers, flag, text, tiersByKey, range, extra, registrar, flags);
    }
}
