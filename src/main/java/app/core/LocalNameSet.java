/*
 * Provides one shared Container, INSTANCE, built at class load from the R.string.bdt_localname
 * resource, LocalNameData's name map and range, BdtDescriptor.DEFAULT and a string decoded with
 * Constants.KEY.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class LocalNameSet extends Container {
    public static final LocalNameSet INSTANCE;

    public LocalNameSet(int nameResId, ArrayList values, boolean flag, String text, HashMap nameMap, ValueRange range, String extraText, CurrencyDescriptor descriptor, int defaultsMask) {
        super(nameResId, values, flag, text, nameMap, range, extraText, descriptor, defaultsMask);
    }

    static {
        HashMap nameMap;
        // The value list is a new ArrayList copied from the map at class load while the map itself
        // is shared, so later map changes reach nameMap but not the list.
        INSTANCE = new LocalNameSet(R.string.bdt_localname, new ArrayList((nameMap = LocalNameData.nameMap).values()), false, StringDecoder.decode(-1040237579184L, Constants.KEY), nameMap, LocalNameData.range, null, BdtDescriptor.DEFAULT, 192);
    }
}
