/*
 * Lists, under one category, every currency code the repository's exchange rates hold, then adds
 * the hidden no-results entry, and saves a tapped code as the conversion currency. Filtering
 * reuses ChooseCurrencyFragment's static filterPreferences on this screen, and both read the code
 * that each entry stores in its extras under CURRENCY_CODE.
 */
package com.valdanex.cashreader.setting.conversion

import android.app.Activity
import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import app.core.AppPreferences
import app.core.CurrencyRepository
import app.core.InjectedFragment
import com.valdanex.cashreader.R
import com.valdanex.cashreader.setting.currency.ChooseCurrencyFragment
import java.util.Currency

/**
 * The conversion-currency choice: one entry per currency that the exchange rates know; a search
 * narrows the list, and choosing an entry saves it as the conversion currency and closes the
 * screen. Written from its callers and its base: the tree does not hold its own body.
 */
class ChooseConversionCurrencyFragment : InjectedFragment() {

    lateinit var currencyRepository: CurrencyRepository

    lateinit var preferences: AppPreferences

    val noResultsPreference = lazy { ChooseCurrencyFragment.noCurrencyEntry(preferenceManager.context) }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val context = preferenceManager.context
        val screen = preferenceManager.createPreferenceScreen(context)
        preferenceScreen = screen
        val category = PreferenceCategory(context)
        screen.addPreference(category)
        // Entries follow the map's key order; an empty map leaves a bare category, and the
        // no-results entry stays hidden until a search runs.
        for (code in currencyRepository.exchangeRates.ratesByCode.keys) {
            val entry = Preference(context)
            // A code that Java's currency list does not know is shown as it is.
            entry.title = runCatching { Currency.getInstance(code).displayName }.getOrDefault(code)
            // The stored code lets the filter match by code: a query of "us" keeps the entry whose
            // code is USD, case aside.
            entry.extras.putString(ChooseCurrencyFragment.CURRENCY_CODE, code)
            entry.setOnPreferenceClickListener {
                choose(code)
                true
            }
            category.addPreference(entry)
        }
        screen.addPreference(noResultsPreference.value)
    }

    /** Saves the chosen currency code as the conversion currency and closes with RESULT_OK. */
    fun choose(currencyCode: String) {
        preferences.saveConversionCurrency(currencyCode)
        // setResult comes before finish so the caller sees RESULT_OK; once the fragment is
        // detached, activity is null and nothing happens.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    /** BaseHandler's filterPreferences, kind 13: the same body as the currency choice's. */
    fun filterPreferences(query: String) {
        ChooseCurrencyFragment.filterPreferences(preferenceScreen, noResultsPreference.value, query)
    }
}
