/*
 * Builds one shared default configuration when the class loads, from the value map and range in
 * ConfigDefaults, and passes it unchanged to Container.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class DefaultConfig extends Container {
    public static final DefaultConfig DEFAULT;

    static {
        HashMap valueMap = ConfigDefaults.VALUE_MAP;
        // The list holds the map's values in the HashMap's iteration order, so its order is not
        // tied to key insertion.
        ArrayList valueResIdMap = new ArrayList(valueMap.values());
        // The string argument comes from StringDecoder with the shared key and is decoded once, at
        // class load.
        String decode = StringDecoder.decode(-68406799616944L, Constants.KEY);
        // Passes null for the second string and false for the flag; the same map backs both the
        // value list and the map argument.
        DEFAULT = new DefaultConfig(R.string.xcd_localname, valueResIdMap, false, decode, valueMap, ConfigDefaults.RANGE, null, Settings2.DEFAULT_REGISTRAR, 192);
    }

    public DefaultConfig(int i, ArrayList list, boolean z, String str, HashMap hashMap, IntRange2 intRange2, String str2, ValuePair receiverRegistrar, int i2) {
        super(i, list, z, str, hashMap, intRange2, str2, receiverRegistrar, i2);
    }
}
