/*
 * Holds one shared currency configuration, built once at class load from the AedDenominations map
 * and range. The constructor only forwards every argument to Container.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class AedCurrencyConfig extends Container {
    public static final AedCurrencyConfig INSTANCE;

    static {
        HashMap denominations;
        // The same denomination map goes in twice: as a new ArrayList of its values and as the map
        // itself. That keeps the list and the map in step at build time.
        INSTANCE = new AedCurrencyConfig(R.string.aed_localname,
                new ArrayList((denominations = AedDenominations.denominationsByCode).values()), false,
                StringDecoder.decode(-2972972862384L, CurrencyStrings.encoded), denominations, AedDenominations.denominationRange,
                null, RegionConfig2.DEFAULT, 192);
    }

    public AedCurrencyConfig(int nameRes, ArrayList list, boolean flag, String code, HashMap map, IntRange2 range,
            String extra, ValuePair registrar, int mask) {
        super(nameRes, list, flag, code, map, range, extra, registrar, mask);
    }
}
