/*
 * Declares one shared configuration, defaultConfig. It is built once, when the class loads, from
 * the CurrencyDenominations5 tables and handed to the Container constructor.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class DefaultConfig5
extends Container {
    public static final DefaultConfig5 defaultConfig;

    static {
        HashMap map2 = CurrencyDenominations5.denominationByCode;
        // The denominations list is a new ArrayList filled with the map's values. The map object
        // itself is passed as the separate denomination-map argument.
        defaultConfig = new DefaultConfig5(R.string.myr_localname, new ArrayList(map2.values()), false, StringDecoder.decode(-4111139195824L, Constants.key), map2, CurrencyDenominations5.sizeRange, null, RegionConfig4.defaultInstance, 192);
    }

    public DefaultConfig5(int nameRes, ArrayList denominations, boolean flag, String code, HashMap denominationMap, IntRange2 sizeRange, String extra, ValuePair region, int flags) {
        super(nameRes, denominations, flag, code, denominationMap, sizeRange, extra, region, flags);
    }
}
