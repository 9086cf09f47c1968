/*
 * Defines the singleton CRC currency container. Its value list and lookup map come from
 * CrcPresets.PRESETS_BY_ID, its bit range from CrcPresets.BITS_RANGE, and its code string is
 * decoded when the class loads.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class CrcCurrency2 extends Container {
    public static final CrcCurrency2 CRC;

    static {
        final HashMap presetsById = CrcPresets.PRESETS_BY_ID;
        // The value list is a fresh ArrayList built from the map's values, so its order follows
        // HashMap iteration order rather than the presets' ids.
        CRC = new CrcCurrency2(R.string.crc_localname, new ArrayList(presetsById.values()), false, StringDecoder.decode(-68342375107504L, Constants.KEY), presetsById, CrcPresets.BITS_RANGE, null, RegionConfig3.INSTANCE, 192);
    }

    public CrcCurrency2(final int nameRes, final ArrayList values, final boolean flag, final String code, final HashMap map, final IntRange2 range, final String text, final ValuePair settings, final int mask) {
        super(nameRes, values, flag, code, map, range, text, settings, mask);
    }
}
