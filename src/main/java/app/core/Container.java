/*
 * Base for the per-currency locale singletons. The constructor stores the given lists and maps as
 * they are, without copying, and may derive languageCode from the entries. It appends a suffix
 * from v91.goto_ to displayNameSuffix to form localeName, and prepares a Lazy list of flagged
 * entries sorted by number.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class Container {

    public final int resourceId;

    public final ArrayList entries;

    public final boolean formatDouble;

    public final String localeName;

    public final HashMap countryNames;

    public final IntRange2 coordinateRange;

    public final String fallbackName;

    public final String languageCode;

    public final ValuePair formatter;

    public final Lazy countryCount$delegate;

    public Container(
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
        // Bit 0x40 of n: languageCode is to be derived
        if ((n & 0x40) != 0) {
            // Runs when bit 0x40 of n is set and overrides the passed languageCode; for example, n
            // = 192 (0xC0) sets it. With formatDouble false the code comes from the first entry's
            // source, so entries must then be non-empty and hold OutputSpec items.
            languageCode = formatDouble
                    ? v91.goto_(-2204173716400L, ly1.e)
                    : ((OutputSpec) entries.get(0)).source.currencyCode;
        }

        this.resourceId = localeNameResId;
        this.entries = entries;
        this.formatDouble = formatDouble;
        this.fallbackName = displayNameSuffix;
        this.countryNames = countryNames;
        this.coordinateRange = coordinateRange;
        this.languageCode = languageCode;
        this.localeName = displayNameSuffix.concat(v91.goto_(-2199878749104L, ly1.e));
        this.formatter = bottomNavigation2;
        // The free notes (flag set), lowest value first: InitRequest's kind 15, written here while
        // that class stays out of the build.
        this.countryCount$delegate = LazyKt.lazy(() -> {
            ArrayList free = new ArrayList();
            for (Object entry : entries) {
                if (((OutputSpec) entry).flag) {
                    free.add(entry);
                }
            }
            // Float.compare puts NaN last, and List.sort is stable, so entries with equal numbers
            // keep their order from entries.
            free.sort((a, b) -> Float.compare(((OutputSpec) a).number, ((OutputSpec) b).number));
            return free;
        });
    }

}
