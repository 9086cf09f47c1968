/*
 * Provides one shared Container built from ProbabilityTable's code map and limits, with
 * EU_CENTRAL_1 as the handler.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class ResourceTable extends Container {

    /**
     * The list is a copy of a HashMap's values, so its order follows hashing, not codes. The name
     * string is decoded when the class loads, and 192 passes to Container unchanged.
     */
    public static final ResourceTable TABLE = new ResourceTable(
            R.string.prb_localname,
            new ArrayList(ProbabilityTable.byCode.values()),
            false,
            StringDecoder.decode(-679460326320L, Constants.KEY),
            ProbabilityTable.byCode,
            ProbabilityTable.limits,
            null,
            DefaultRegionHolder.EU_CENTRAL_1,
            192
    );

    public ResourceTable(int i, ArrayList list, boolean z, String str, HashMap map, IntRange2 range, String str2, ValuePair handler, int i2) {
        super(i, list, z, str, map, range, str2, handler, i2);
    }
}
