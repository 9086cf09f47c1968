/*
 * Function0 whose index chooses which value from the reader's session registry invoke returns. The
 * value is fetched again on every call, and nothing is cached in this class.
 */
package app.core;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

public final class LazyValueSupplier2 implements Function0 {
    public final int index;
    public final SecureCashReader cashReader;

    public LazyValueSupplier2(SecureCashReader cashReader, int idx) {
        this.index = idx;
        this.cashReader = cashReader;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 and 1 return the two session lists, 2 and 3 return the two lazy counts, 4
        // returns the item state, and any other index looks up the default locale's currency.
        switch (this.index) {
            case 0:
                return (List) this.cashReader.getSessions().getAllSessions().getValue();
            case 1:
                return (List) this.cashReader.getSessions().getEntries();
            case 2:
                // intValue truncates wider numbers; a Long count is cut down to 32 bits before
                // being boxed again.
                return Integer.valueOf(((Number) this.cashReader.getSessions().getLazyPrimaryCount().getValue()).intValue());
            case 3:
                return Integer.valueOf(((Number) this.cashReader.getSessions().getLazySecondaryCount().getValue()).intValue());
            case 4:
                return (Container) this.cashReader.getSessions().getItemState();
            default:
                Container country = null;
                SessionRegistry currency = this.cashReader.getSessions();
                // Look up the entry for the default locale's currency; failures yield null.
                try {
                    // Currency.getInstance throws when the default locale's country is missing or
                    // is not a valid ISO 3166 code, so a language-only locale such as "en" leads
                    // to the null return.
                    String currencyCode = Currency.getInstance(Locale.getDefault()).getCurrencyCode();
                    country = currency.find(currencyCode);
                } catch (Exception ignored) {
                }
                return country;
        }
    }
}
