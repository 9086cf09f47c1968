package app.core

/**
 * The currency regions that [SecureCashReader] holds: RequestBuilder's kind-1 body (RequestBuilder
 * is a merged class that stays out of the build). Its region groups name currencies that the tree
 * does not hold under those names (`EuCurrency1`, `AfricaCurrency1`, ...), and the three lazy
 * values come from `Initializer` kinds 0-2, which are not in the tree either: until they are,
 * [entries] is empty and the two counts are not known.
 */
class SessionRegistry(kind: Int) {
    /** The region groups in display order, empty ones dropped. */
    val entries: List<CurrencyGroup> = emptyList()

    /** Initializer kind 0: the currencies of all regions (findCountry searches them). */
    val allSessions: Lazy<List<Container>> = lazy { TODO("Initializer kind 0 is not in the tree") }
    val lazyPrimaryCount: Lazy<Number> = lazy { TODO("Initializer kind 1 is not in the tree") }
    val lazySecondaryCount: Lazy<Number> = lazy { TODO("Initializer kind 2 is not in the tree") }

    /** The current currency (`ItemState`, not in the tree). */
    val itemState: Container? = null

    fun find(code: String): Container? {
        // The current country is matched first, skipping the list search; null when nothing
        // matches.
        if (code == itemState?.languageCode) {
            return itemState
        }
        return allSessions.value.firstOrNull { it.languageCode == code }
    }
}
