package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

/** RSD currency locale. */
public final class RsdLocale extends Container {
    public static final RsdLocale instance;

    static {
        HashMap hashMap = WordPresets.tierByCode;
        // Built once when the class loads; the same tierByCode map supplies both the list argument
        // and the map argument, together with WORD_RANGE.
        instance = new RsdLocale(R.string.rsd_localname, new ArrayList(hashMap.values()), false, StringDecoder.decode(-2036669991856L, Constants.KEY), hashMap, WordPresets.WORD_RANGE, null, DefaultRegionHolder.EU_CENTRAL_1, 192);
    }

    public RsdLocale(int i, ArrayList arrayList, boolean z, String str, HashMap hashMap, IntRange2 intRange2, String str2, ValuePair receiverRegistrar, int i2) {
        super(i, arrayList, z, str, hashMap, intRange2, str2, receiverRegistrar, i2);
    }
}
