/*
 * Exposes one shared CashSettings, built once when the class loads, that hands Container a list of
 * every word-count preset together with the preset map itself.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class CashSettings extends Container {
    public static final CashSettings INSTANCE;

    static {
        // The list is a copy of the map's values taken at class load, so presets added to the map
        // later appear in the map but not in the list.
        HashMap hashMap = WordCountPresets.presetsById;
        INSTANCE = new CashSettings(R.string.syp_localname, new ArrayList(hashMap.values()), false, StringDecoder.decode(-632215686064L, StringKeys.DEFAULT), hashMap, WordCountPresets.PADDING, null, RegionConfig2.DEFAULT, 192);
    }

    public CashSettings(int i, ArrayList arrayList, boolean z, String str, HashMap hashMap, IntRange2 intRange2, String str2, ValuePair receiverRegistrar, int i2) {
        super(i, arrayList, z, str, hashMap, intRange2, str2, receiverRegistrar, i2);
    }
}
