/*
 * Holds one shared Container. Its list is a new ArrayList copy of the
 * CurrencyDenominations.DENOMINATIONS_BY_CODE values, passed alongside that same map,
 * DENOMINATION_RANGE, a string decoded with Constants.key, null, DefaultRegionHolder.EU_CENTRAL_1
 * and 192.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class UahUnit extends Container {
    public static final UahUnit instance = new UahUnit(R.string.uah_localname, new ArrayList(CurrencyDenominations.DENOMINATIONS_BY_CODE.values()), false, StringDecoder.decode(-68999505103792L, Constants.key), CurrencyDenominations.DENOMINATIONS_BY_CODE, CurrencyDenominations.DENOMINATION_RANGE, null, DefaultRegionHolder.EU_CENTRAL_1, 192);

    public UahUnit(int i, ArrayList arrayList, boolean z, String str, HashMap hashMap, IntRange2 intRange2, String str2, ValuePair receiverRegistrar, int i2) {
        super(i, arrayList, z, str, hashMap, intRange2, str2, receiverRegistrar, i2);
    }
}
