package app.core;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base for currency locales. Every field is final and set once in the constructor.
 */
public abstract class Container {

    public final int localeNameResId;

    public final ArrayList entries;

    public final boolean formatDouble;

    public final String localeName;

    public final HashMap countryNames;

    public final IntRange2 coordinateRange;

    public final String displayNameSuffix;

    public final String languageCode;

    public final ReceiverRegistrar bottomNavigation2;

    public final InitTask countryCount$delegate;

    public Container(
            int localeNameResId,
            ArrayList entries,
            boolean formatDouble,
            String displayNameSuffix,
            HashMap countryNames,
            IntRange2 coordinateRange,
            String languageCode,
            ReceiverRegistrar bottomNavigation2,
            int n
    ) {
        // Bit 0x40 of n: languageCode is to be derived
        if ((n & 0x40) != 0) {
            // With formatDouble true a fixed code is used. Otherwise the first entry's source kind
            // is used, and an empty list throws IndexOutOfBoundsException. Only bit 0x40 of n is
            // read here.
            languageCode = formatDouble
                    ? v91.goto_(-2204173716400L, ly1.e)
                    : (String) ((OutputSpec) entries.get(0)).source.kind;
        }

        this.localeNameResId = localeNameResId;
        this.entries = entries;
        this.formatDouble = formatDouble;
        this.displayNameSuffix = displayNameSuffix;
        this.countryNames = countryNames;
        this.coordinateRange = coordinateRange;
        this.languageCode = languageCode;
        // localeName is displayNameSuffix followed by a fixed suffix. A null displayNameSuffix
        // throws NullPointerException.
        this.localeName = displayNameSuffix.concat(v91.goto_(-2199878749104L, ly1.e));
        this.bottomNavigation2 = bottomNavigation2;
        this.countryCount$delegate = new InitTask(new InitRequest(15, this), null, 2, null);
    }

}
