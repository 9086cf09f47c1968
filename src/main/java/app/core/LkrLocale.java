/*
 * Defines the single LKR locale instance, built when the class loads. The ScalePresets tierByCode
 * map supplies both a fresh list of its values and the map itself, alongside scaleRange, the
 * RegionConfig4 default and the name resource.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

/** LKR currency locale. */
public final class LkrLocale extends Container {
    public static final LkrLocale instance;

    static {
        HashMap hashMap = ScalePresets.tierByCode;
        instance = new LkrLocale(R.string.lkr_localname, new ArrayList(hashMap.values()), false, StringDecoder.decode(-1053122481072L, Constants.KEY), hashMap, ScalePresets.scaleRange, null, RegionConfig4.defaultInstance, 192);
    }

    public LkrLocale(int i, ArrayList arrayList, boolean z, String str, HashMap hashMap, IntRange2 intRange2, String str2, ValuePair receiverRegistrar, int i2) {
        super(i, arrayList, z, str, hashMap, intRange2, str2, receiverRegistrar, i2);
    }
}
