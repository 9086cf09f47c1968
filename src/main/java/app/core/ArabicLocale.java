/*
 * Supplies one shared locale instance built from the ArsDenominations table: its values, its map,
 * its range, a decoded string, RegionConfig3 and the integer 192, all passed unchanged to
 * Container.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class ArabicLocale extends Container {
    /**
     * The ArrayList takes the map's values once, when the class loads, while the map itself is
     * passed on as is.
     */
    public static final ArabicLocale ARABIC = new ArabicLocale(R.string.ars_localname, new ArrayList(ArsDenominations.byValue.values()), false, StringDecoder.decode(-232783727536L, Constants.KEY), ArsDenominations.byValue, ArsDenominations.range, null, RegionConfig3.INSTANCE, 192);

    public ArabicLocale(int i, ArrayList list, boolean z, String str, HashMap hashMap, IntRange2 intRange2, String str2, RegionConfig3 regionConfig3, int i2) {
        super(i, list, z, str, hashMap, intRange2, str2, regionConfig3, i2);
    }
}
