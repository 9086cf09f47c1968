/*
 * Provides one shared Container built from the GoalTiers tier table: the map's values become the
 * item list, and the map, date range and regional setting are passed along with them.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class LocalizedCategory extends Container {
    public static final LocalizedCategory instance;

    static {
        HashMap map = GoalTiers.TIER_BY_ID;
        // The ArrayList is a new copy of the tier values, so adding to or removing from it does
        // not change the map. The trailing 192 goes unchanged to Container.
        instance = new LocalizedCategory(R.string.gtq_localname, new ArrayList(map.values()), false, StringDecoder.decode(-68539943603120L, Constants.KEY), map, GoalTiers.DATE_RANGE, null, RegionConfig3.INSTANCE, 192);
    }

    public LocalizedCategory(int i, ArrayList arrayList, boolean z, String str, HashMap map, IntRange2 intRange2, String str2, ValuePair receiverRegistrar, int i2) {
        super(i, arrayList, z, str, map, intRange2, str2, receiverRegistrar, i2);
    }
}
