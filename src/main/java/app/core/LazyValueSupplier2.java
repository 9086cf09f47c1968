package app.core;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

/**
 * The index picks which value of cashReader.sessions is returned. Each call reads it again.
 */
public final class LazyValueSupplier2 implements Function0 {
    public final int index;
    public final SecureCashReader cashReader;

    public LazyValueSupplier2(SecureCashReader cashReader, int idx) {
        this.index = idx;
        this.cashReader = cashReader;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Indexes 0, 2 and 3 force lazy values. Indexes 1 and 4 return fields as they
                // stand.
                return (List) ((LazyValue2) this.cashReader.sessions.lazyItems).getValue();
            case 1:
                return (ArrayList) this.cashReader.sessions.itemList;
            case 2:
                // Any Number is narrowed to int. A long or fractional value is truncated.
                return Integer.valueOf(((Number) ((LazyValue2) this.cashReader.sessions.lazyPrimaryCount).getValue()).intValue());
            case 3:
                return Integer.valueOf(((Number) ((LazyValue2) this.cashReader.sessions.lazySecondaryCount).getValue()).intValue());
            case 4:
                return (ItemState) this.cashReader.sessions.itemState;
            // Every index above 4 takes the currency lookup.
            default:
                Container country = null;
                RequestBuilder currency = this.cashReader.sessions;
                // Look up the entry for the default locale's currency; failures yield null.
                try {
                    // getInstance throws for a locale without a country, such as a language-only
                    // one. That is caught, and null is returned.
                    String currencyCode = Currency.getInstance(Locale.getDefault()).getCurrencyCode();
                    country = currency.findCountry(currencyCode);
                } catch (Exception ignored) {
                }
                return country;
        }
    }
}
