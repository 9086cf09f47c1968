/*
 * Builds the ScpLocaleConfig singleton once at class load from the ScpValues map and bounds. The
 * constructor only forwards its arguments to Container.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class ScpLocaleConfig extends Container {
    public static final ScpLocaleConfig INSTANCE;

    static {
        HashMap hashMap = ScpValues.valueByKey;
        // A snapshot of the map's values in HashMap iteration order, kept separate from the map
        // passed as valueMap.
        ArrayList valueList = new ArrayList(hashMap.values());
        IntRange2 intRange2 = ScpValues.bounds;
        // The label is ValueHolder.DEFAULT.value cast to String, which throws ClassCastException
        // at class load if that value is not a String. flags is 128.
        ScpLocaleConfig mRDScpJson = new ScpLocaleConfig(
                R.string.scp_localname,
                valueList,
                false,
                StringDecoder.decode(-1422489668528L, Constants.decodeKey),
                hashMap,
                intRange2,
                (String) ValueHolder.DEFAULT.value,
                ScpRegionConfig.DEFAULT,
                128
        );
        INSTANCE = mRDScpJson;
    }
    public ScpLocaleConfig(int nameRes, ArrayList values, boolean enabled, String code, HashMap valueMap, IntRange2 range, String label, ValuePair registrar, int flags) {
        super(nameRes, values, enabled, code, valueMap, range, label, registrar, flags);
    }
}
