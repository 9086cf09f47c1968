/*
 * Defines one fixed Container configuration as the INSTANCE singleton, built once at class load
 * from the TimeframePresets map and bounds. The constructor only forwards its arguments to
 * Container.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class MountLocaleConfig extends Container {
    public static final MountLocaleConfig INSTANCE;
    static {
        HashMap hashMap = TimeframePresets.valueByKey;
        // Copies the map's values into a new list, so the list follows HashMap iteration order and
        // is separate from the map.
        ArrayList valueList = new ArrayList(hashMap.values());
        RegionConfig2 regionConfig2 = RegionConfig2.DEFAULT;
        // Passed as disabled, with a null label, the default RegionConfig2 as registrar and flags
        // 192. The same map is also passed whole as valueMap.
        MountLocaleConfig mRDTimeframeJson = new MountLocaleConfig(
                R.string.mnt_localname,
                valueList,
                false,
                StringDecoder.decode(-69218548435888L, Constants.decodeKey),
                hashMap,
                TimeframePresets.bounds,
                null,
                regionConfig2,
                192
        );
        INSTANCE = mRDTimeframeJson;
    }

    public MountLocaleConfig(int nameRes, ArrayList values, boolean enabled, String code, HashMap valueMap, IntRange2 range, String label, ValuePair registrar, int flags) {
        super(nameRes, values, enabled, code, valueMap, range, label, registrar, flags);
    }
}
