/*
 * Holds one shared Container built at class load from the PokerLevels level map.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class PokerContainer extends Container {
    public static final PokerContainer INSTANCE;

    static {
        HashMap levels = PokerLevels.LEVEL_BY_ID;
        // Arguments are a copied list of the map's values, the map itself for lookup, the
        // PokerLevels board dimensions and the default region config.
        INSTANCE = new PokerContainer(R.string.pkr_localname, new ArrayList(levels.values()), false, StringDecoder.decode(-176949152688L, Constants.KEY), levels, PokerLevels.BOARD_DIMENSIONS, null, RegionConfig2.DEFAULT, 192);
    }

    public PokerContainer(int nameRes, ArrayList values, boolean flag, String code, HashMap valueMap, IntRange2 range, String label, ValuePair registrar, int defaults) {
        super(nameRes, values, flag, code, valueMap, range, label, registrar, defaults);
    }
}
