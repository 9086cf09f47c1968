/*
 * Container subtype with one shared DEFAULT instance built from the scale-by-code map. The map's
 * values become the item list, and the map itself is passed along as the lookup.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class OmrLocale extends Container {
    public static final OmrLocale DEFAULT;

    static {
        HashMap scaleByCode = OmrScale.SCALE_BY_CODE;
        // The list is a fresh copy of the map's values, so later changes to the list leave the map
        // untouched.
        DEFAULT = new OmrLocale(R.string.omr_localname, new ArrayList(scaleByCode.values()), false, StringDecoder.decode(-563496209328L, Constants.KEY), scaleByCode, OmrScale.PAGE_RANGE, null, RegionConfig2.DEFAULT, 192);
    }

    public OmrLocale(int i, ArrayList arrayList, boolean z, String str, HashMap hashMap, IntRange2 intRange2, String str2, ValuePair functionN, int i2) {
        super(i, arrayList, z, str, hashMap, intRange2, str2, functionN, i2);
    }
}
