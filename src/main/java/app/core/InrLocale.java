/*
 * Holds the single InrLocale, created from CurrencyTiers data when the class loads.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class InrLocale extends Container {

    public static final InrLocale INSTANCE;

    static {
        HashMap tiersByCode;
        // entries is a snapshot of the map's values in HashMap iteration order, while the map
        // itself is shared. Flags 192 include bit 0x40, so Container replaces the null
        // languageCode with the source currency code of the first of those entries.
        INSTANCE = new InrLocale(
                R.string.inr_localname,
                new ArrayList((tiersByCode = CurrencyTiers.tiersByCode).values()),
                false,
                v91.goto_(-919978494896L, ly1.e),
                tiersByCode,
                CurrencyTiers.range,
                null,
                RegionConfig2.DEFAULT,
                192
        );
    }

    public InrLocale(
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
