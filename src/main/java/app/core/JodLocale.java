package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

/** JOD currency locale. */
public final class JodLocale extends Container {
    public static final JodLocale instance;

    static {
        // Built once when the class loads; the same BY_INDEX map supplies both the list argument and
        // the map argument, together with the matching RANGE.
        HashMap hashMap = JodDenominations.BY_INDEX;
        instance = new JodLocale(R.string.jod_localname, new ArrayList(hashMap.values()), false, StringDecoder.decode(-447532092336L, Constants.KEY), hashMap, JodDenominations.VALUE_RANGE, null, RegionConfig2.DEFAULT, 192);
    }

    public JodLocale(int i, ArrayList arrayList, boolean z, String str, HashMap hashMap, IntRange2 intRange2, String str2, ValuePair receiverRegistrar, int i2) {
        super(i, arrayList, z, str, hashMap, intRange2, str2, receiverRegistrar, i2);
    }
}
