/*
 * Builds the currency region groups once per instance, in a fixed display order. Each group pairs
 * a region-name string resource with currency definition singletons, and any group whose list is
 * empty is dropped. allSessions flattens every kept group into one list, in group order and then
 * list order; the list is computed on its first read and reused after that. find turns a saved
 * code back into a definition by checking itemState first and then walking that flattened list, so
 * the first find that misses itemState is what builds the list.
 */
package app.core

import com.valdanex.cashreader.R

/**
 * The currency regions that [SecureCashReader] holds: RequestBuilder's kind-1 body (RequestBuilder
 * is a merged class that stays out of the build). Its region groups name most currencies by
 * placeholders (`EuCurrency1`, `AfricaCurrency1`, ...): each group here keeps the definitions it
 * names that are in the build (`CoinLocaleConfig`, `LocaleOption`) at their places and holds the
 * other built definitions of its region (by their currency) in the placeholders' stead, in
 * currency-code order. Initializer kinds 1 and 2 (the two counts) are not in the tree.
 */
class SessionRegistry(kind: Int) {
    /** The region groups in display order, empty ones dropped. */
    val entries: List<CurrencyGroup> = listOf(
        CurrencyGroup(R.string.region_eu, listOf(CoinLocaleConfig.instance, LocaleOption.INSTANCE)),
        CurrencyGroup(
            R.string.region_europe,
            listOf(
                AllLocaleConfig.allLocale,
                BynameCategory.bynameCategory,
                ChfConfig.CHF_CONFIG,
                GelLocaleConfig.GEL_CONFIG,
                IskContainer.INSTANCE,
                LocaleSettings.INSTANCE,
                MkdLocaleSettings.instance,
                ResourceTable.TABLE,
                RsdLocale.instance,
                UahUnit.instance,
            )
        ),
        CurrencyGroup(
            R.string.region_africa,
            listOf(
                BifContainer.INSTANCE,
                LocalizedFieldSet.LOCALIZED_FIELDS,
                DzdCategory.dzdCategory,
                KenyanShillingCurrency.INSTANCE,
                LydCatalog.DEFAULT,
                DefaultConfig2.DEFAULT,
                RwfCatalog.DEFAULT,
                LocalizedSpec.DEFAULT,
                CategoryConfig.DEFAULT,
                ZarCurrencyLocale.INSTANCE,
                LocaleConfig.DEFAULT_CONFIG,
            )
        ),
        CurrencyGroup(
            R.string.region_northamerica,
            listOf(
                LocalizedCategory2.DEFAULT,
            )
        ),
        CurrencyGroup(
            R.string.region_centralamerica,
            listOf(
                AwgCurrencyConfig.INSTANCE,
                BBD.BBD,
                CrcCurrency2.CRC,
                LocalizedCategory.instance,
                DefaultConfig4.DEFAULT_CONFIG,
                NioLocaleConfig.NIO_CONFIG,
                TtdLocale.INSTANCE,
            )
        ),
        CurrencyGroup(
            R.string.region_latinamerica,
            listOf(
                ArabicLocale.ARABIC,
                BrailleLocale.BRAILLE_LOCALE,
                CurrencyClp.INSTANCE,
                RegionConfig.DEFAULT,
                UyuCurrency.INSTANCE,
            )
        ),
        CurrencyGroup(
            R.string.region_asia,
            listOf(
                LocalizedConfig.DEFAULT,
                ButtonLocaleConfig.instance,
                CurrencyCatalog.INSTANCE,
                TranslationTable.TABLE,
                RateLocaleConfig.instance,
                InrLocale.INSTANCE,
                KgsLocale.DEFAULT,
                LkrLocale.instance,
                MountLocaleConfig.INSTANCE,
                MopConfig.INSTANCE,
                ReaderModeConfig.DEFAULT,
                DefaultConfig5.defaultConfig,
                PhpLocale.INSTANCE,
                PokerContainer.INSTANCE,
                DefaultLocaleConfig.DEFAULT,
                TWD.TWD,
                UzsCurrency.UZS,
                VndCatalog.DEFAULT,
            )
        ),
        CurrencyGroup(
            R.string.region_middleeast,
            listOf(
                AedCurrencyConfig.INSTANCE,
                BhdLocale.INSTANCE,
                CurrencyLocale2.INSTANCE,
                JodLocale.instance,
                LocalizedKeywordList.DEFAULT,
                OmrLocale.DEFAULT,
                SarLocaleSettings.instance,
                CashSettings.INSTANCE,
            )
        ),
        CurrencyGroup(
            R.string.region_oceania,
            listOf(
                AudLocaleConfig.audLocale,
            )
        ),
    ).filter { it.currencies.isNotEmpty() }

    /** Initializer kind 0: the currencies of all regions (findCountry searches them). */
    @Suppress("UNCHECKED_CAST")
    val allSessions: Lazy<List<Container>> = lazy { entries.flatMap { it.currencies as List<Container> } }
    val lazyPrimaryCount: Lazy<Number> = lazy { TODO("Initializer kind 1 is not in the tree") }
    val lazySecondaryCount: Lazy<Number> = lazy { TODO("Initializer kind 2 is not in the tree") }

    /** The current currency (`ItemState`, not in the tree). */
    val itemState: Container? = null

    /** The currency saved under [code]: the choice saves a currency's `fallbackName` as its code. */
    fun find(code: String): Container? {
        // The current country is matched first, skipping the list search; null when nothing
        // matches.
        if (code == itemState?.fallbackName) {
            // A match on the current selection returns it without forcing allSessions to be built.
            return itemState
        }
        // firstOrNull scans in display order, so if two definitions share a fallbackName, the one
        // in the earlier group wins, and no match gives null. The cast in allSessions is unchecked
        // on the JVM, so an element that is not a Container would only fail here, when its
        // fallbackName is read.
        return allSessions.value.firstOrNull { it.fallbackName == code }
    }
}
