/*
 * Singleton currency definition for the Kenyan shilling. It passes its localized name resource, an
 * encoded code and the word-count tier tables to the shared base type.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class KenyanShillingCurrency extends Container {
    public static final KenyanShillingCurrency INSTANCE;

    static {
        // The tier list is a new list built from the tier map's values, so changes to that list
        // leave the map as it is.
        INSTANCE = new KenyanShillingCurrency(R.string.kes_localname,
                new ArrayList(WordCountTiers2.tiersByCount.values()),
                false,
                StringDecoder.decode(-68247885826992L, Constants.KEY),
                WordCountTiers2.tiersByCount, WordCountTiers2.wordRange, null,
                RegionConfig2.DEFAULT, 192);
    }

    public KenyanShillingCurrency(int nameResId, ArrayList tiers, boolean isCrypto, String encodedCode, HashMap wordCountTiers, IntRange2 wordRange, String cryptoSuffix, ValuePair cryptoRegistrars, int defaultConstructorMarker) {
        super(nameResId, tiers, isCrypto, encodedCode, wordCountTiers, wordRange,
                cryptoSuffix, cryptoRegistrars, defaultConstructorMarker);
    }
}
