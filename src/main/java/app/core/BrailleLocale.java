/*
 * Declares one shared BrailleLocale instance, built once when the class loads from PresetTable's
 * code map, range and RegionConfig3. All real work lives in the Container superclass, which
 * receives every argument unchanged.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class BrailleLocale extends Container {
    public static final BrailleLocale BRAILLE_LOCALE;

    static {
        HashMap hashMap = PresetTable.BY_CODE;
        // The entries list is a fresh ArrayList of the map's values, while the map itself is
        // passed as the lookup table.
        BRAILLE_LOCALE = new BrailleLocale(R.string.brl_localname, new ArrayList(hashMap.values()), false, StringDecoder.decode(-3346635017136L, Constants.DECODE_KEY), hashMap, PresetTable.RANGE, null, RegionConfig3.INSTANCE, 192);
    }

    public BrailleLocale(int labelRes, ArrayList entries, boolean flag, String key, HashMap table, IntRange2 range, String extra, ValuePair registrar, int mask) {
        super(labelRes, entries, flag, key, table, range, extra, registrar, mask);
    }
}
