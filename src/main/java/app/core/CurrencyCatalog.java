/*
 * A shared catalog instance for the currency named by cny_localname, built from the
 * CnyDenominations lookup.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class CurrencyCatalog extends Container {
    /**
     * Copies the lookup's values into a new list, passes the map and range as they are, and uses
     * RegionConfig4's default instance.
     */
    public static final CurrencyCatalog INSTANCE = new CurrencyCatalog(R.string.cny_localname, new ArrayList(CnyDenominations.lookup.values()), false, StringDecoder.decode(-68582893276080L, Constants.key), CnyDenominations.lookup, CnyDenominations.range, null, RegionConfig4.defaultInstance, 192);

    public CurrencyCatalog(int i, ArrayList list, boolean z, String str, HashMap map, IntRange2 intRange2, String str2, ValuePair receiverRegistrar, int i2) {
        super(i, list, z, str, map, intRange2, str2, receiverRegistrar, i2);
    }
}
