/*
 * Holds one shared IrrCurrency instance, built once from IrrLocalTable. The constructor only
 * forwards its arguments to Container.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class IrrCurrency extends Container {
    public static final IrrCurrency IRR_CURRENCY;

    public IrrCurrency(int name, ArrayList countries, boolean hasChristmasDay, String isoCode, HashMap map, IntRange2 intRange, String localName, ValuePair coll, int i) {
        super(name, countries, hasChristmasDay, isoCode, map, intRange, localName, coll, i);
    }

    static {
        HashMap table = IrrLocalTable.table;
        // The table's values are copied into a new ArrayList. The table and IrrLocalTable.range
        // are passed as they are, with a null local name.
        IRR_CURRENCY = new IrrCurrency(R.string.irr_localname, new ArrayList(table.values()),
                false,
                StringDecoder.decode(-3977995209648L, Constants.key),
                table, IrrLocalTable.range, (String) null, NoOpRegistrar.INSTANCE, 192);
    }
}
