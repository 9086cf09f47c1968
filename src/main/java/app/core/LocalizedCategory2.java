/*
 * Declares a Container subclass whose DEFAULT instance is built during class initialization from
 * DenominationTable2 data, a string resource, a decoded code and RegionConfig3.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class LocalizedCategory2 extends Container {
    public static final LocalizedCategory2 DEFAULT;

    static {
        HashMap byKey = DenominationTable2.BY_CODE;
        // The map's values are copied into a new list, so later changes to that list leave BY_CODE
        // untouched.
        ArrayList elements = new ArrayList(byKey.values());
        IntRange2 range = DenominationTable2.DECIMAL;
        // Built once, at class initialization, from DenominationTable2. The BY_CODE map supplies
        // both the denomination list and the tests.
        DEFAULT = new LocalizedCategory2(R.string.cad_localname, elements, false, StringDecoder.decode(-3831966321584L, Constants.ENCODED), byKey, range, null, RegionConfig3.INSTANCE, 192);
    }

    public LocalizedCategory2(int i, ArrayList supportedDenominations, boolean z, String countryCode, HashMap tests, IntRange2 rotationRange, String str, ValuePair documentKind, int i2) {
        super(i, supportedDenominations, z, countryCode, tests, rotationRange, str, documentKind, i2);
    }
}
