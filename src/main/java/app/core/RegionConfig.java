/*
 * A Container subclass for region configuration. Its static DEFAULT instance is built from
 * WordGoalLevels: the values of the level map as a list, the map itself, and the word range.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class RegionConfig extends Container {
    public static final RegionConfig DEFAULT;
    public RegionConfig(int var1, ArrayList var2, boolean var3, String var4, HashMap var5, IntRange2 var6, String var7, ValuePair var8, int var9) {
        super(var1, var2, var3, var4, var5, var6, var7, var8, var9);
    }   static {
        HashMap levels;
        // levels is assigned inside the argument list, so the same map supplies both the values
        // list and the map argument.
        DEFAULT = new app.core.RegionConfig(R.string.gyd_localname, new ArrayList((levels = WordGoalLevels.levelsByCode).values()), false, StringDecoder.decode(-69678109936560L, Constants.decodeKey), levels, WordGoalLevels.wordRange, null, RegionConfig3.INSTANCE, 192);
    }


}
