/*
 * Provides one shared Container, INSTANCE, built at class load from the R.string.tzs_localname
 * resource, TzsNameData's name map and range, TzsDescriptor.DEFAULT and a string decoded with
 * Constants.KEY.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class TzsLocalNameSet extends Container {
    public static final TzsLocalNameSet INSTANCE;

    public TzsLocalNameSet(int nameResId, ArrayList values, boolean flag, String text, HashMap nameMap, ValueRange range, String extraText, CurrencyDescriptor descriptor, int defaultsMask) {
        super(nameResId, values, flag, text, nameMap, range, extraText, descriptor, defaultsMask);
    }

    static {
        HashMap nameMap;
        // The value list is a new ArrayList copied from the map at class load while the map itself
        // is shared, so later map changes reach nameMap but not the list.
        INSTANCE = new TzsLocalNameSet(R.string.tzs_localname, new ArrayList((nameMap = TzsNameData.nameMap).values()), false, StringDecoder.decode(-3376699788208L, Constants.KEY), nameMap, TzsNameData.range, null, TzsDescriptor.DEFAULT, 192);
    }
}
