/*
 * Holds one shared Container built at class load from the WordPackTiers pack map.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class IskContainer extends Container {
    public static final IskContainer INSTANCE;

    static {
        HashMap packs = WordPackTiers.packsByCount;
        // Arguments are a copied list of the map's values, the map itself for lookup, the pack
        // limits range and the EU_CENTRAL_1 region holder.
        INSTANCE = new IskContainer(R.string.isk_localname, new ArrayList(packs.values()), false, StringDecoder.decode(-68960850398128L, Constants.KEY), packs, WordPackTiers.PACK_LIMITS, null, DefaultRegionHolder.EU_CENTRAL_1, 192);
    }

    public IskContainer(int nameRes, ArrayList values, boolean flag, String code, HashMap valueMap, IntRange2 range, String label, ValuePair registrar, int defaults) {
        super(nameRes, values, flag, code, valueMap, range, label, registrar, defaults);
    }
}
