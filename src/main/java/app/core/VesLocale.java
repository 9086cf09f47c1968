/*
 * Defines the shared VES Container from VesData: the values of its word map copied into a new
 * ArrayList, the map itself and its size range. It adds a decoded string, RegionConfig.DEFAULT and
 * mask 192.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class VesLocale extends Container {
    public static final VesLocale VES = new VesLocale(R.string.ves_localname, new ArrayList(VesData.wordMap.values()), false, StringDecoder.decode(-1663007837104L, DecodeKeys.KEY), VesData.wordMap, VesData.sizeRange, null, RegionConfig.DEFAULT, 192);

    public VesLocale(int nameRes, ArrayList values, boolean flag, String text, HashMap map, ValueRange range, String extra, LocaleOption option, int mask) {
        super(nameRes, values, flag, text, map, range, extra, option, mask);
    }
}
