/*
 * Holds one shared currency configuration, built once at class load from the AwgDenominations map
 * and range with RegionConfig3.INSTANCE. The constructor only forwards every argument to
 * Container.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class AwgCurrencyConfig extends Container {
    public static final AwgCurrencyConfig INSTANCE;

    static {
        HashMap denominations;
        // The map is used twice: its values are copied into a new ArrayList and the map itself is
        // also passed, so both views are built from the same source.
        INSTANCE = new AwgCurrencyConfig(R.string.awg_localname,
                new ArrayList((denominations = AwgDenominations.byValue).values()), false,
                StringDecoder.decode(-2895663451056L, CurrencyStrings.encoded), denominations, AwgDenominations.range,
                null, RegionConfig3.INSTANCE, 192);
    }

    public AwgCurrencyConfig(int nameRes, ArrayList list, boolean flag, String code, HashMap map, IntRange2 range,
            String extra, ValuePair registrar, int mask) {
        super(nameRes, list, flag, code, map, range, extra, registrar, mask);
    }
}
