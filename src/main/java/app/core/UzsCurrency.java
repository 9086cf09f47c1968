/*
 * Defines the UZS currency singleton. It passes its localized name resource and a new list holding
 * every scale in NumberScale.scalesByCode. It marks partial digits as not reliable and uses a unit
 * string decoded when the class is initialized. It also passes the same scale map and bounds, no
 * circulation name, the default region config and flags 192.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class UzsCurrency extends Container {

    public static final UzsCurrency UZS = new UzsCurrency(
            R.string.uzs_localname,
            new ArrayList(NumberScale.scalesByCode.values()),
            false,
            StringDecoder.decode(-3750361942960L, Constants.KEY),
            NumberScale.scalesByCode,
            NumberScale.bounds,
            null,
            RegionConfig2.DEFAULT,
            192
    );

    public UzsCurrency(int localName, ArrayList scales, boolean reliablePartialDigits, String unit,
                       HashMap scalesByCode, IntRange2 jsBounds, String circulationName, ValuePair regionConfig,
                       int flags) {
        super(localName, scales, reliablePartialDigits, unit, scalesByCode, jsBounds, circulationName, regionConfig, flags);
    }
}
