/*
 * Single Container preset for cdf fields, built at class load from CdfUnits data with the
 * cdf_localname label.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class LocalizedFieldSet extends Container {
    public static final LocalizedFieldSet LOCALIZED_FIELDS;

    static {
        HashMap cdfByLevel;
        // The list copies the map's values in HashMap iteration order, not key order, and the map
        // itself is also passed; the string comes from StringDecoder with Constants.DECODE_KEY,
        // and 192 goes to Container unchanged.
        LOCALIZED_FIELDS = new LocalizedFieldSet(
            R.string.cdf_localname,
            new ArrayList((cdfByLevel = CdfUnits.cdfByLevel).values()),
            false,
            StringDecoder.decode(-69364577323952L, Constants.DECODE_KEY),
            cdfByLevel,
            CdfUnits.cdfRange,
            null,
            RegionConfig2.DEFAULT,
            192);
    }


    public LocalizedFieldSet(int name,  ArrayList symbolDataList,  boolean isTa,
                                String imagePreference,  HashMap config,
                            IntRange2 inputRange,  String extrasKey, ValuePair formatter, int i3) {

        super(name, symbolDataList, isTa, imagePreference, config, inputRange, extrasKey,
                formatter, i3 );

    }
}
