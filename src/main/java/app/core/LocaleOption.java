/*
 * Provides one shared Container, INSTANCE, built when the class loads. The values of
 * PlnLevels.levelsByValue form its list, and the same map and PlnLevels.plnRange are passed along
 * with a label decoded through StringDecoder.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class LocaleOption extends Container {
    public static final LocaleOption INSTANCE;

    static {
        HashMap levelsMap = PlnLevels.levelsByValue;
        INSTANCE = new LocaleOption(R.string.pln_localname, new ArrayList(levelsMap.values()), false, StringDecoder.decode(-69377462225840L, Constants.key), levelsMap, PlnLevels.plnRange, null, DefaultRegionHolder.EU_CENTRAL_1, 192);
    }

    public LocaleOption(int nameResId, ArrayList values, boolean flag, String label, HashMap levels, IntRange2 range, String extra, ValuePair registrar, int mask) {
        super(nameResId, values, flag, label, levels, range, extra, registrar, mask);
    }
}
