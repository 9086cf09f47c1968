/*
 * Holds one shared Container built at class load from the BifLevels level map.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class BifContainer extends Container {
    public static final BifContainer INSTANCE;

    static {
        HashMap levels = BifLevels.LEVEL_BY_ID;
        // The list is a fresh ArrayList of the map's values, while the map itself is passed for
        // lookup, along with the BifLevels grid dimensions and the default region config.
        INSTANCE = new BifContainer(R.string.bif_localname, new ArrayList(levels.values()), false, StringDecoder.decode(-593560980400L, Constants.KEY), levels, BifLevels.GRID_DIMENSIONS, null, RegionConfig2.DEFAULT, 192);
    }

    public BifContainer(int nameRes, ArrayList values, boolean flag, String code, HashMap valueMap, IntRange2 range, String label, ValuePair registrar, int defaults) {
        super(nameRes, values, flag, code, valueMap, range, label, registrar, defaults);
    }
}
