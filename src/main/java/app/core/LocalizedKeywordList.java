/*
 * Defines a Container subclass that only forwards its constructor arguments. It also builds a
 * shared DEFAULT instance from WordDefinitions' level map and its values, the word size range, a
 * decoded string passed as the default locale, the default region config and a page size of 192.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class LocalizedKeywordList extends Container {
    public static final LocalizedKeywordList DEFAULT = new LocalizedKeywordList(
            R.string.kwd_localname,
            new ArrayList(WordDefinitions.levelMap.values()),
            false,
            StringDecoder.decode(-3243555802032L, Constants.KEY),
            WordDefinitions.levelMap,
            WordDefinitions.sizeRange,
            null,
            RegionConfig2.DEFAULT,
            192
    );

    public LocalizedKeywordList(int resourceId, ArrayList optionValues, boolean cache, String defaultLocale, HashMap resolutionMap, IntRange2 sortIncrement, String tagUpdateListener, ValuePair defaultSortOrder, int defaultPageSize) {
        super(resourceId, optionValues, cache, defaultLocale, resolutionMap, sortIncrement, tagUpdateListener, defaultSortOrder, defaultPageSize);
    }
}
