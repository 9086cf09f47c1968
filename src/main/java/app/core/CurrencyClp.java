/*
 * Provides the single CurrencyClp instance, configured when the class loads from the LimitTiers
 * tier map, its trial period and RegionConfig3.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class CurrencyClp extends Container {
    public static final CurrencyClp INSTANCE;

    public CurrencyClp(final int n, final ArrayList list, final boolean b, final String s, final HashMap hashMap, final IntRange2 intRange2, final String s2, final ValuePair receiverRegistrar, final int n2) {
        super(n, list, b, s, hashMap, intRange2, s2, receiverRegistrar, n2);
    }

    static {
        HashMap tierByKey;
        // The list is a copy of the tier map's values taken at class load, while the map itself is
        // passed on as the same object.
        INSTANCE = new CurrencyClp(R.string.clp_localname, new ArrayList((tierByKey = LimitTiers.tierByKey).values()), false,
                StringDecoder.decode(-4222808345520L, Constants.KEY), tierByKey, LimitTiers.trialPeriod, null, RegionConfig3.INSTANCE, 192);
    }
}
