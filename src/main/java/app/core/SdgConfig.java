/*
 * Holds the one shared SdgConfig, passing Container the sdg_localname string resource, a new list
 * of the notes map's values, that map and its note range, a string from StringDecoder, a null
 * string, SdgRegistrar's instance and the value 192.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class SdgConfig extends Container {
    public static final SdgConfig INSTANCE = new SdgConfig(R.string.sdg_localname, new ArrayList(SdgNotes.notesByKey.values()), false, StringDecoder.decode(-851259018160L, DecodeKeys.defaultKey), SdgNotes.notesByKey, SdgNotes.noteRange, null, SdgRegistrar.INSTANCE, 192);

    public SdgConfig(int i, ArrayList arrayList, boolean z, String str, HashMap hashMap, IntRange2 intRange2, String str2, ValuePair receiverRegistrar, int i2) {
        super(i, arrayList, z, str, hashMap, intRange2, str2, receiverRegistrar, i2);
    }
}
