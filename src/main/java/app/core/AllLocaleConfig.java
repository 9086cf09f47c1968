/*
 * Holds one shared AllLocaleConfig instance, created once in the static initializer from the
 * AlbanianDenominations table. It uses that table's values as the output list, the same map for
 * lookup and its range, with no alternate name, the EU_CENTRAL_1 region holder and mask 192. The
 * constructor passes every argument to Container unchanged.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class AllLocaleConfig extends Container {
    public static final AllLocaleConfig allLocale;
    static {
        allLocale = new AllLocaleConfig(
                R.string.all_localname,
                new ArrayList(AlbanianDenominations.byValue.values()),
                false,
                StringDecoder.decode(-3402469591984L, Constants.key),
                AlbanianDenominations.byValue,
                AlbanianDenominations.range,
                null,
                DefaultRegionHolder.EU_CENTRAL_1,
                192);
    }

    public AllLocaleConfig(int name, ArrayList outputSpecs, boolean flag, String locCode, HashMap localOutputSpecs, IntRange2 range, String altName, ValuePair registrar, int mask) {
        super(name, outputSpecs, flag, locCode, localOutputSpecs, range, altName, registrar, mask);
    }
}
