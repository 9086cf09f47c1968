/*
 * Defines a Container subclass with one shared instance, built once at class load from the BHD
 * preset map, its size spec and a region config. All behaviour comes from Container.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class BhdLocale extends Container {
    /**
     * The values list is a new ArrayList copied from presetMap at class load, so later changes to
     * the map do not reach it. The final 192 is passed unchanged as defaultsMask.
     */
    public static final BhdLocale INSTANCE = new BhdLocale(
            R.string.bhd_localname,
            new ArrayList(BhdPresets.presetMap.values()),
            false,
            StringDecoder.decode(-69553555884976L, Constants.decodeKey),
            BhdPresets.presetMap,
            BhdPresets.sizeSpec,
            null,
            RegionConfig2.DEFAULT,
            192);

    /**
     * Pass-through constructor. All behaviour comes from Container.
     */
    public BhdLocale(int nameRes, ArrayList values, boolean flag, String code, HashMap presets, IntRange2 sizeSpec,
            String extra, ValuePair region, int defaultsMask) {
        super(nameRes, values, flag, code, presets, sizeSpec, extra, region, defaultsMask);
    }
}
