/*
 * Defines a Container subclass with one shared instance, built once at class load from the PHP
 * preset map, its size spec and a region config. All behaviour comes from Container.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class PhpLocale extends Container {
    /**
     * The values list is a new ArrayList copied from presetMap2 at class load, so later changes to
     * the map do not reach it. The final 192 is passed unchanged as defaultsMask.
     */
    public static final PhpLocale INSTANCE = new PhpLocale(
            R.string.php_localname,
            new ArrayList(PhpPresets.presetMap2.values()),
            false,
            StringDecoder.decode(-70322355030960L, Constants.decodeKey),
            PhpPresets.presetMap2,
            PhpPresets.sizeSpec2,
            null,
            RegionConfig4.defaultInstance,
            192);

    /**
     * Pass-through constructor. All behaviour comes from Container.
     */
    public PhpLocale(int nameRes, ArrayList values, boolean flag, String code, HashMap presets, IntRange2 sizeSpec,
            String extra, ValuePair region, int defaultsMask) {
        super(nameRes, values, flag, code, presets, sizeSpec, extra, region, defaultsMask);
    }
}
