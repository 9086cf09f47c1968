/*
 * Builds one shared LocalNameConfig from LocaleTable data when the class loads and exposes it as
 * defaultInstance. The constructor adds nothing and hands every argument to Container.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class LocalNameConfig extends Container {

    public static final LocalNameConfig defaultInstance;

    static {
        // The item list is a fresh ArrayList of the map's values, so its order is HashMap
        // iteration order and editing it leaves valuesByKey unchanged.
        defaultInstance = new LocalNameConfig(
                R.string.npr_localname,
                new ArrayList(LocaleTable.valuesByKey.values()),
                false,
                StringDecoder.decode(-1740317248432L, Constants.decodeKey),
                LocaleTable.valuesByKey,
                LocaleTable.range,
                null,
                RegionConfig2.DEFAULT,
                0xC0
        );
    }

    public LocalNameConfig(int nameRes, ArrayList items, boolean flag, String text, HashMap map, IntRange2 range, String extra, ValuePair registrar, int mask) {
        super(nameRes, items, flag, text, map, range, extra, registrar, mask);
    }
}
