/*
 * Defines the shared JPY Container from JpyData: the values of its word map copied into a new
 * ArrayList, the map itself and its size range. It adds a decoded string, DefaultEndpoint.DEFAULT
 * and mask 192.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class JpyLocale extends Container {
    public static final JpyLocale JPY = new JpyLocale(R.string.jpy_localname, new ArrayList(JpyData.wordMap.values()), false, StringDecoder.decode(-69798369020848L, DecodeKeys.KEY), JpyData.wordMap, JpyData.sizeRange, null, DefaultEndpoint.DEFAULT, 192);

    public JpyLocale(int nameRes, ArrayList values, boolean flag, String text, HashMap map, ValueRange range, String extra, LocaleOption option, int mask) {
        super(nameRes, values, flag, text, map, range, extra, option, mask);
    }
}
