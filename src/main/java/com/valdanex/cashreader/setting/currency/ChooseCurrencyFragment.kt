/*
 * Builds the currency choice from the reader's current list of currency groups. Each group becomes
 * a category titled by its name resource, and each currency an entry titled from its resource id,
 * with its languageCode stored under CURRENCY_CODE; the hidden no-results entry goes last. A tap
 * saves the currency's fallbackName and closes the screen with RESULT_OK. The static
 * filterPreferences and noCurrencyEntry also serve the conversion-currency screen, and
 * deleteModels deletes the hashedFile of each currency the delete dialog returns.
 */
package com.valdanex.cashreader.setting.currency

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceGroup
import app.core.AppLog
import app.core.AppPreferences
import app.core.BaseInjectFragment
import app.core.Container
import app.core.CurrencyGroup
import app.core.SecureCashReader
import app.core.SponsorRegistry
import com.valdanex.cashreader.R
import java.text.Normalizer

/**
 * The currency choice: one category per region group of the reader, one entry per currency; a
 * search narrows the list, and choosing an entry saves the currency and closes the screen.
 * Written from its callers and its base: the tree does not hold its own body.
 */
class ChooseCurrencyFragment : BaseInjectFragment() {

    lateinit var sponsorRegistry: SponsorRegistry

    lateinit var secureCashReader: SecureCashReader

    lateinit var appPreferences: AppPreferences

    val noResultsPreference = lazy { noCurrencyEntry(preferenceManager.context) }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val context = preferenceManager.context
        val screen = preferenceManager.createPreferenceScreen(context)
        preferenceScreen = screen
        @Suppress("UNCHECKED_CAST")
        for (group in secureCashReader.historyFlow.value as List<CurrencyGroup>) {
            val category = PreferenceCategory(context)
            category.title = getString(group.name)
            screen.addPreference(category)
            for (currency in group.currencies) {
                // Every currency must be a Container, or the cast throws while the screen is
                // built.
                val container = currency as Container
                val entry = Preference(context)
                entry.title = label(container.resourceId)
                entry.extras.putString(CURRENCY_CODE, container.languageCode)
                entry.setOnPreferenceClickListener {
                    choose(container)
                    true
                }
                category.addPreference(entry)
            }
        }
        screen.addPreference(noResultsPreference.value)
    }

    /** The reader, which holds the currencies and their downloaded models. */
    fun currencyViewModel(): SecureCashReader = secureCashReader

    fun label(resourceId: Int): String = getString(resourceId)

    /** Saves the chosen currency and closes the screen with RESULT_OK (ChangeCurrencyLambda). */
    fun choose(container: Container) {
        // The saved value is fallbackName, not the languageCode that the entry stores for
        // filtering.
        appPreferences.setSavedCurrency(container.fallbackName)
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    fun filterPreferences(query: String) {
        filterPreferences(preferenceScreen, noResultsPreference.value, query)
    }

    /** The ticked currencies of the delete dialog. */
    fun onCurrenciesSelected(currencies: List<*>) = deleteModels(currencies)

    /** Every currency the delete dialog offered. */
    fun onCurrenciesConfirmed(currencies: List<*>) = deleteModels(currencies)

    private fun deleteModels(currencies: List<*>) {
        val files = secureCashReader.indexer.fileManager
        for (currency in currencies) {
            // Each element must be a Container; a bad element throws and stops the deletions after
            // it.
            files.hashedFile(currency as Container).delete()
        }
        (activity as? ChooseCurrencyActivity)?.invalidateOptionsMenu()
    }

    companion object {
        /** The entry shown when a search matches nothing (InitRequest's cases 9 and 11). */
        @JvmStatic
        fun noCurrencyEntry(context: Context) = Preference(context, null).apply {
            title = context.getString(R.string.currency_filter_no_currency)
            isSelectable = false
            isVisible = false
        }

        const val CURRENCY_CODE = "currency_code"

        /**
         * NFD splits an accented letter into its base letter and a nonspacing mark, which \p{Mn}
         * removes: "Réal" becomes "Real".
         */
        private val MARKS = Regex("\\p{Mn}+")

        /** The text without its accents (AccessibilityUtils.normalize). */
        fun unaccent(text: CharSequence): String =
            Normalizer.normalize(text, Normalizer.Form.NFD).replace(MARKS, "")

        /**
         * BaseHandler's filterPreferences for this screen: an entry stays when one of its title's
         * words (longer than one letter) or its currency code begins with the query, accents and
         * case aside; a category stays when one of its entries does; a blank query shows all.
         * When nothing matches, the "no currency" entry is shown.
         */
        fun filterPreferences(screen: PreferenceGroup, noResults: Preference, query: String) {
            // Only the query is unaccented here; titles are unaccented per entry below, and codes
            // are compared as stored.
            val normalized = unaccent(query)
            AppLog.debug("Query unaccent: $normalized")
            var nothing = true
            // Only one level of nesting is searched, and entries placed directly on the screen
            // show only for a blank query.
            for (i in 0 until screen.preferenceCount) {
                val preference = screen.getPreference(i)
                if (preference is PreferenceCategory) {
                    var any = false
                    for (j in 0 until preference.preferenceCount) {
                        val child = preference.getPreference(j)
                        // Example: the query "do" on the title "US dollar" splits into "US" and
                        // "dollar", and "dollar" begins with "do", so the entry stays. One-letter
                        // words never match, and a query with a space can match no single word,
                        // only a code.
                        val matches = query.isBlank() ||
                            child.title?.let { title ->
                                unaccent(title).split(" ").any { it.length > 1 && it.startsWith(normalized, true) }
                            } == true ||
                            child.extras.getString(CURRENCY_CODE, null)?.startsWith(normalized, true) == true
                        if (matches) {
                            any = true
                            nothing = false
                        }
                        child.isVisible = matches
                    }
                    // An empty category stays hidden even for a blank query, because any stays
                    // false.
                    preference.isVisible = any
                } else {
                    preference.isVisible = query.isBlank()
                }
            }
            // For a blank query, nothing stays true only when no category has an entry, so an
            // empty list shows the no-results entry.
            noResults.isVisible = nothing
        }
    }
}
