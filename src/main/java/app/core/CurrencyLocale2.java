/*
 * Defines one shared Container instance whose name is the iqd_localname string resource and whose
 * tiers come from IqdTiers. The constructor only forwards its arguments to Container.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class CurrencyLocale2 extends Container {
    public static final CurrencyLocale2 INSTANCE;

    static {
        HashMap tiersById;
        // The tier list is a new ArrayList filled from the map's values, so its order follows
        // HashMap iteration order. The same map object is also passed as the tiersById argument.
        INSTANCE = new CurrencyLocale2(R.string.iqd_localname, new ArrayList((tiersById = IqdTiers.tiersById).values()), false,
                StringCipher.decode(-542021372848L, CipherKeys.primary), tiersById, IqdTiers.tierLookup, null, RegionConfig2.DEFAULT, 192);
    }

    public CurrencyLocale2(int nameResId, ArrayList tierList, boolean localTierBased, String text, HashMap tiersById,
            IntRange2 tierLookup, String localName, ValuePair registrar, int flags) {
        super(nameResId, tierList, localTierBased, text, tiersById, tierLookup, localName, registrar, flags);
    }
}
