/*
 * A shared currency instance for uyu_localname, built from the UruguayanPesoBanknotes code lookup.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class UyuCurrency extends Container {
    /**
     * Copies the lookup's values into a new list, passes the map and denomination range as they
     * are, and uses RegionConfig3.INSTANCE.
     */
    public static final UyuCurrency INSTANCE = new UyuCurrency(R.string.uyu_localname, new ArrayList(UruguayanPesoBanknotes.BY_CODE.values()), false, StringDecoder.decode(-68445454322608L, Constants.key), UruguayanPesoBanknotes.BY_CODE, UruguayanPesoBanknotes.DENOMINATION_RANGE, null, RegionConfig3.INSTANCE, 192);

    public UyuCurrency(int i, ArrayList list, boolean z, String str, HashMap map, IntRange2 intRange2, String str2, ValuePair receiverRegistrar, int i2) {
        super(i, list, z, str, map, intRange2, str2, receiverRegistrar, i2);
    }
}
