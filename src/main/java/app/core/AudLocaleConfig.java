/*
 * Holds one shared AudLocaleConfig, built once in the static initializer from AudDenominations. It
 * uses their values as the output list, the same map for lookup and their range, with no alternate
 * name, RegionKey.DEFAULT as registrar and mask 192. The constructor passes every argument to
 * Container unchanged.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class AudLocaleConfig extends Container {
    public static final AudLocaleConfig audLocale;
    static {
        audLocale = new AudLocaleConfig(
                R.string.aud_localname,
                new ArrayList(AudDenominations.byValue.values()),
                false,
                StringDecoder.decode(-1207741303728L, Constants.key),
                AudDenominations.byValue,
                AudDenominations.range,
                null,
                RegionKey.DEFAULT,
                192);
    }

    public AudLocaleConfig(int name, ArrayList outputSpecs, boolean flag, String locCode, HashMap localOutputSpecs, IntRange2 range, String altName, ValuePair registrar, int mask) {
        super(name, outputSpecs, flag, locCode, localOutputSpecs, range, altName, registrar, mask);
    }
}
