/*
 * Defines one shared Container configuration, INSTANCE, built at class initialization from
 * CurrencyDenominations2 data, a string resource and a decoded string. The constructor passes
 * every argument to Container unchanged.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class LocaleSettings extends Container
{
    public static final LocaleSettings INSTANCE =
        new LocaleSettings(
            R.string.mdl_localname,
            new ArrayList(CurrencyDenominations2.denominationById.values()),
            false,
            StringDecoder.decode(-68570008374192L, Constants.encodedStrings),
            CurrencyDenominations2.denominationById,
            CurrencyDenominations2.denominationBounds,
            (String) null,
            DefaultRegionHolder.EU_CENTRAL_1,
            192
        );

    public LocaleSettings(
        int regionId,
        ArrayList currencies,
        boolean displayFallback,
        String fallbackCurrencyCode,
        HashMap cache,
        IntRange2 range,
        String priceIndex,
        ValuePair provider,
        int mask
    ) {
        super
        (
            regionId,
            currencies,
            displayFallback,
            fallbackCurrencyCode,
            cache,
            range,
            priceIndex,
            provider,
            mask
        );
    }
}
