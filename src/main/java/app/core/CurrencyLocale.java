/*
 * Container subclass that only forwards its constructor arguments, plus a shared DEFAULT built
 * from YerCurrencyData's locale map and ranges with EmptyRegistrar.INSTANCE.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class CurrencyLocale extends Container {
    public static final CurrencyLocale DEFAULT;

    static {
        HashMap hashMap;
        // The inline assignment lets one map supply both arguments; the ArrayList is a separate
        // list of its values, so editing that list leaves the map unchanged.
        DEFAULT = new CurrencyLocale(R.string.yer_localname, new ArrayList((hashMap = YerCurrencyData.localeMap).values()), false, StringDecoder.decode(-1602878294960L, Constants.KEY), hashMap, YerCurrencyData.ranges, null, EmptyRegistrar.INSTANCE, 192);
    }

    public CurrencyLocale(int nameRes, ArrayList items, boolean flag, String key, HashMap map, IntRange2 range, String extra, ValuePair registrar, int defaultsMask) {
        super(nameRes, items, flag, key, map, range, extra, registrar, defaultsMask);
    }
}
