/*
 * Builds one shared instance at class load from the LAK denomination map: its values become the
 * list, the map and range pass through, and a decoded string, null and a region default fill the
 * other arguments.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class LakLocale extends Container {
    public static final LakLocale INSTANCE;

    static {
        HashMap lakMap = LakDenominations.lakByIndex;
        // The list is a new ArrayList of the map's values, so later changes to the map do not
        // change it.
        INSTANCE = new LakLocale(R.string.lak_localname, new ArrayList(lakMap.values()), false, StringDecoder.decode(-3711707237296L, Constants.defaultKey), lakMap, LakDenominations.lakRange, null, RegionConfig4.defaultInstance, 192);
    }

    /**
     * Passes every argument to Container unchanged.
     */
    public LakLocale(int displayNameRes, ArrayList opener, boolean congratLink, String dollars, HashMap logoResId, IntRange2 ascending, String dateContent, ValuePair denominationHint, int parseDecode) {
        super(displayNameRes, opener, congratLink, dollars, logoResId, ascending, dateContent, denominationHint, parseDecode);
    }
}
