/*
 * Provides one shared Container built from AmountPresets' key map and limits, named by the
 * hkd_localname string resource. Its entry list copies the map's values in HashMap iteration
 * order.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class TranslationTable extends Container {

    /**
     * Shared instance built from the AmountPresets entries and limits, with RegionConfig4 as handler;
     * 192 passes to Container unchanged.
     */
    public static final TranslationTable TABLE = new TranslationTable(
            R.string.hkd_localname,
            new ArrayList(AmountPresets.byKey.values()),
            false,
            StringDecoder.decode(-3866326059952L, Constants.KEY),
            AmountPresets.byKey,
            AmountPresets.limits,
            null,
            RegionConfig4.defaultInstance,
            192
    );

    /**
     * Every argument goes to Container as is, in the same order.
     */
    public TranslationTable(int i, ArrayList list, boolean z, String str, HashMap map, IntRange2 range, String str2, ValuePair handler, int i2) {
        super(i, list, z, str, map, range, str2, handler, i2);
    }
}
