/*
 * Holds the single TtdLocale, created from WordCountLevels2 data when the class loads.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class TtdLocale extends Container {

    public static final TtdLocale INSTANCE;

    static {
        HashMap levelsByCount;
        // entries is a snapshot of the map's values in HashMap iteration order, while the map
        // itself is shared. Flags 192 include bit 0x40, so Container replaces the null
        // languageCode with the source currency code of the first of those entries.
        INSTANCE = new TtdLocale(
                R.string.ttd_localname,
                new ArrayList((levelsByCount = WordCountLevels2.levelsByCount).values()),
                false,
                v91.goto_(-69527786081200L, ly1.e),
                levelsByCount,
                WordCountLevels2.wordRange,
                null,
                RegionConfig3.INSTANCE,
                192
        );
    }

    public TtdLocale(
            int localeNameResId,
            ArrayList entries,
            boolean formatDouble,
            String displayNameSuffix,
            HashMap countryNames,
            IntRange2 coordinateRange,
            String languageCode,
            ValuePair bottomNavigation2,
            int n
    ) {
        super(localeNameResId, entries, formatDouble, displayNameSuffix, countryNames, coordinateRange, languageCode,
                bottomNavigation2, n);
    }

}
