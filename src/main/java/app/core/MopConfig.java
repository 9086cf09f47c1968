/*
 * Holds the one shared MopConfig, passing Container the mop_localname string resource, a new list
 * of the tier map's values, that map and its word range, a string from StringDecoder, a null
 * string, the default region config and the value 192.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class MopConfig extends Container {
    public static final MopConfig INSTANCE = new MopConfig(R.string.mop_localname, new ArrayList(WordCountTiers4.tiersByLevel.values()), false, StringDecoder.decode(-2826943974320L, DecodeKeys.defaultKey), WordCountTiers4.tiersByLevel, WordCountTiers4.wordRange, null, RegionConfig4.defaultInstance, 192);

    public MopConfig(int i, ArrayList arrayList, boolean z, String str, HashMap hashMap, IntRange2 intRange2, String str2, ValuePair receiverRegistrar, int i2) {
        super(i, arrayList, z, str, hashMap, intRange2, str2, receiverRegistrar, i2);
    }
}
