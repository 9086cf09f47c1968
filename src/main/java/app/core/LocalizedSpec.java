/*
 * A Container subtype whose DEFAULT instance takes its list, key map and range from SizePresets.
 * Together with RegionConfig2.DEFAULT and the trailing 192, these values are passed straight to
 * Container.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class LocalizedSpec extends Container {
    public static final LocalizedSpec DEFAULT =
            new LocalizedSpec(R.string.ssp_localname, new ArrayList(SizePresets.sizeByKey.values()), false, StringDecoder.decode(-2281483127728L, Constants.CHARSET), SizePresets.sizeByKey, SizePresets.sizeRange, null, RegionConfig2.DEFAULT, 192);

    public LocalizedSpec(int i, ArrayList arrayList, boolean z, String str, HashMap hashMap, IntRange2 intRange2, String str2, ValuePair baseRegistrar, int i2) {
        super(i, arrayList, z, str, hashMap, intRange2, str2, baseRegistrar, i2);
    }
}
