/*
 * Defines the shared RUB Container from RubData: the values of its word map copied into a new
 * ArrayList, the map itself and its size range. It adds a decoded string,
 * DefaultRegionHolder.EU_CENTRAL_1 and mask 192.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class RubLocale extends Container {
    public static final RubLocale RUB = new RubLocale(R.string.rub_localname, new ArrayList(RubData.wordMap.values()), false, StringDecoder.decode(-70352419802032L, DecodeKeys.KEY), RubData.wordMap, RubData.sizeRange, null, DefaultRegionHolder.EU_CENTRAL_1, 192);

    public RubLocale(int nameRes, ArrayList values, boolean flag, String text, HashMap map, ValueRange range, String extra, LocaleOption option, int mask) {
        super(nameRes, values, flag, text, map, range, extra, option, mask);
    }
}
