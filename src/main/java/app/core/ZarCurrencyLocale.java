/*
 * One shared locale instance built at class load. Its entry list and lookup map come from the same
 * shared map, and both are passed to the Container base along with the range and region settings.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class ZarCurrencyLocale extends Container {

    public static final ZarCurrencyLocale INSTANCE;

    static {
        HashMap denominationMap = ZoomPresets2.LEVEL_BY_KEY;
        // Entries are a fresh list of the map's values, so their order follows the HashMap's
        // iteration order, while the map itself is passed as is.
        INSTANCE = new ZarCurrencyLocale(R.string.zar_localname, new ArrayList(denominationMap.values()), false,
                StringDecoder.decode(-932863396784L, DecodeTables.defaultTable), denominationMap,
                ZoomPresets2.RANGE, null, RegionConfig2.DEFAULT, 192);
    }

    public ZarCurrencyLocale(int nameRes, ArrayList entries, boolean flag, String code,
                             HashMap entryMap, IntRange2 range, String extra,
                             ValuePair registrar, int flags) {
        super(nameRes, entries, flag, code, entryMap, range, extra, registrar, flags);
    }
}
