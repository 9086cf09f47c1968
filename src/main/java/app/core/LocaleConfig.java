/*
 * Container subclass that exposes one shared default configuration drawn from the Denominations
 * tables.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class LocaleConfig extends Container {
    public static final LocaleConfig DEFAULT_CONFIG;

    static {
        // Built once at class load. Reading BY_ID here initializes Denominations first.
        HashMap hashMap = Denominations.BY_ID;

        // The list is a new ArrayList of BY_ID's values at this moment, while BY_ID itself is
        // passed as the map; the alias is null.
        DEFAULT_CONFIG = new LocaleConfig(R.string.zmw_localname, new ArrayList(hashMap.values()),
                false,
                StringDecoder.decode(-4033829784496L, DecodeKeys.main),
                hashMap, Denominations.LIMITS, null, RegionConfig2.DEFAULT, 192);
    }

    public LocaleConfig(int nameRes, ArrayList list, boolean flag, String text, HashMap map, IntRange2 limits, String alias, ValuePair extra, int defaultsMask) {
        super(nameRes, list, flag, text, map, limits, alias, extra, defaultsMask);
    }
}
