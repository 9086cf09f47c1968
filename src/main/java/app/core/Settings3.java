/*
 * Container subtype whose shared DEFAULT instance is built from the SettingsDefaults map and
 * range, a string resource id, a region holder value and the int 192, all passed straight to the
 * Container constructor.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class Settings3 extends Container {
    /**
     * The list is a fresh copy of the map's values, taken once when the class loads, while the map
     * itself is passed by reference.
     */
    public static final Settings3 DEFAULT = new Settings3(R.string.try_localname, new ArrayList(SettingsDefaults.entries.values()), false, StringDecoder.decode(-68630137916336L, Constants.table), SettingsDefaults.entries, SettingsDefaults.range, null, DefaultRegionHolder.EU_CENTRAL_1, 192);

    public Settings3(int i, ArrayList arrayList, boolean z, String str, HashMap hashMap, IntRange2 intRange2, String str2, ValuePair receiverRegistrar, int i1) {
        super(i, arrayList, z, str, hashMap, intRange2, str2, receiverRegistrar, i1);
    }
}
