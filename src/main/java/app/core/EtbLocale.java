/*
 * Builds one shared instance at class load from the ETB denomination map: its values become the
 * list, the map and range pass through, and a decoded string, null and a region default fill the
 * other arguments.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class EtbLocale extends Container {
    public static final EtbLocale INSTANCE;

    static {
        HashMap etbMap = EtbDenominations.etbByIndex;
        // The list is a new ArrayList of the map's values, so later changes to the map do not
        // change it.
        INSTANCE = new EtbLocale(R.string.etb_localname, new ArrayList(etbMap.values()), false, StringDecoder.decode(-2302957964208L, Constants.defaultKey), etbMap, EtbDenominations.etbRange, null, RegionConfig3.defaultInstance, 192);
    }

    /**
     * Passes every argument to Container unchanged.
     */
    public EtbLocale(int displayNameRes, ArrayList opener, boolean congratLink, String dollars, HashMap logoResId, IntRange2 ascending, String dateContent, ValuePair denominationHint, int parseDecode) {
        super(displayNameRes, opener, congratLink, dollars, logoResId, ascending, dateContent, denominationHint, parseDecode);
    }
}
