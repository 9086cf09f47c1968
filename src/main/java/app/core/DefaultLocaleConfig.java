/*
 * Supplies one prebuilt default configuration whose actions and id values come from the word-count
 * table.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class DefaultLocaleConfig extends Container {

    /**
     * The table's values are copied into a fresh list of available actions, while the map itself
     * is passed as the id-value map. The name comes from StringDecoder.decode with the default
     * key, and no id is given.
     */
    public static final DefaultLocaleConfig DEFAULT = new DefaultLocaleConfig(R.string.sgd_localname,
            new ArrayList(WordCountOptions.wordsByCount.values()),
            false,
            StringDecoder.decode(-68733217131440L, Constants.DEFAULT_KEY),
            WordCountOptions.wordsByCount,
            WordCountOptions.weekRange,
            null,
            RegionConfig4.defaultInstance,
            192);

    public DefaultLocaleConfig(int localnameResId, ArrayList availableActionsList, boolean isValueIntervention, String name, HashMap idValueMap, IntRange2 idRange, String id, ValuePair boundingBoxConfig, int i) {
        super(localnameResId, availableActionsList, isValueIntervention, name, idValueMap, idRange, id, boundingBoxConfig, i);
    }
}
