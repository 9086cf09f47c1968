/*
 * Declares one shared currency definition built from GbpCurrencyData. Its banknotes map is passed
 * twice, once as a list of its values and once as the map itself, together with its range, the
 * default holder's value and the default receiver registrar.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class GbpCurrencyDefinition extends Container {
    /**
     * The ArrayList copies the banknote values when the class initializes. Later changes to the
     * map therefore do not reach this list.
     */
    public static final GbpCurrencyDefinition gbp = new GbpCurrencyDefinition(R.string.gbp_localname, new ArrayList(GbpCurrencyData.banknotes.values()), false, StringDecoder.decode(-68832001379248L, Constants.encodedStrings), GbpCurrencyData.banknotes, GbpCurrencyData.range, (String) ValueHolder.defaultHolder.value, DefaultReceiverRegistrar.INSTANCE, 128);

    public GbpCurrencyDefinition(int nameRes, ArrayList items, boolean flag, String name, HashMap map, IntRange2 range, String text, ValuePair registrar, int flags) {
        super(nameRes, items, flag, name, map, range, text, registrar, flags);
    }
}
