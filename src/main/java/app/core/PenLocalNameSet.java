/*
 * Provides one shared Container, INSTANCE, built at class load from the R.string.pen_localname
 * resource, PenNameData's name map and range, PenDescriptor.DEFAULT and a string decoded with
 * Constants.KEY.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class PenLocalNameSet extends Container {
    public static final PenLocalNameSet INSTANCE;

    public PenLocalNameSet(int nameResId, ArrayList values, boolean flag, String text, HashMap nameMap, ValueRange range, String extraText, CurrencyDescriptor descriptor, int defaultsMask) {
        super(nameResId, values, flag, text, nameMap, range, extraText, descriptor, defaultsMask);
    }

    static {
        HashMap nameMap;
        // The value list is a new ArrayList copied from the map at class load while the map itself
        // is shared, so later map changes reach nameMap but not the list.
        INSTANCE = new PenLocalNameSet(R.string.pen_localname, new ArrayList((nameMap = PenNameData.nameMap).values()), false, StringDecoder.decode(-3286505474992L, Constants.KEY), nameMap, PenNameData.range, null, PenDescriptor.DEFAULT, 192);
    }
}
