/*
 * Supplies one prebuilt default configuration whose actions and id values come from the
 * value-level table.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class ReaderModeConfig extends Container {

    /**
     * The table's values are copied into a fresh action list, while the map is passed as-is with
     * the grid size as the id range. The name comes from StringDecoder.decode with the default
     * key, and no id is given.
     */
    public static final ReaderModeConfig DEFAULT = new ReaderModeConfig(R.string.mvr_localname,
            new ArrayList(ValueLevels.levelsByKey.values()),
            false,
            StringDecoder.decode(-68492698962864L,  Constants.DEFAULT_KEY),
            ValueLevels.levelsByKey,
            ValueLevels.gridSize,
            null,
            RegionConfig2.DEFAULT,
            192);

    public ReaderModeConfig(int localnameResId, ArrayList availableActionsList, boolean isValueIntervention, String name, HashMap idValueMap, IntRange2 idRange, String id, ValuePair boundingBoxConfig, int i) {
        super(localnameResId, availableActionsList, isValueIntervention, name, idValueMap, idRange, id, boundingBoxConfig, i);
    }
}
