/*
 * Opens the conversion-currency picker through the intent on the settings screen's preference,
 * with the rates replaced first, then checks which entries are visible and what a click saves.
 * open reaches the repository through the application's generated component and sets the rates
 * before the activity is built, so the list is made from them. visibleTitles reads the first
 * category of the fragment's screen and adds the separate no-results entry.
 */
package com.valdanex.cashreader.setting

import android.app.Activity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceManager
import app.core.AppPreferences
import app.core.ConversionRate
import app.core.CurrencyRepository
import app.core.GeneratedComponentManager
import app.core.SingletonComponentImpl
import com.valdanex.cashreader.R
import com.valdanex.cashreader.setting.conversion.ChooseConversionCurrencyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChooseConversionCurrencyTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Opens the screen through the settings' link, with the app's rates set to these codes. */
    private fun open(vararg codes: String): ChooseConversionCurrencyActivity {
        // The application is cast to its generated component manager to reach the singleton graph;
        // the rates are set on the repository its provider returns.
        val root = (app as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl
        (root.currencyRepositoryProvider.get() as CurrencyRepository).exchangeRates.ratesByCode =
            codes.associateWith { ConversionRate(it) }
        val settings = PreferenceManager(app).inflateFromResource(app, R.xml.preferences, null)
        val link = settings.findPreference<Preference>(app.getString(R.string.pref_key_conversion_currency))!!.intent!!
        // Checks that the preference's intent resolves to a declared activity before it is used to
        // launch one.
        assertNotNull(app.packageManager.resolveActivity(link, 0))
        return Robolectric.buildActivity(ChooseConversionCurrencyActivity::class.java, link).setup().get()
    }

    private fun visibleTitles(activity: ChooseConversionCurrencyActivity): List<String> {
        val screen = activity.fragment.value.preferenceScreen
        val category = screen.getPreference(0) as PreferenceGroup
        val entries = (0 until category.preferenceCount).map { category.getPreference(it) }
            .filter { category.isVisible && it.isVisible }
        val noResults = activity.fragment.value.noResultsPreference.value
        // The no-results entry is added only while visible; a null title adds nothing.
        return entries.map { it.title.toString() } + listOfNotNull(noResults.title?.toString()?.takeIf { noResults.isVisible })
    }

    @Test
    fun listsTheRatesCurrenciesOrShowsNoCurrency() {
        val activity = open("EUR", "USD", "CZK")
        assertEquals(listOf("Euro", "US Dollar", "Czech Koruna"), visibleTitles(activity))
        // A query matching no listed currency hides every entry and shows the no-results entry.
        activity.fragment.value.filterPreferences("yen")
        assertEquals(listOf(app.getString(R.string.currency_filter_no_currency)), visibleTitles(activity))
    }

    @Test
    fun theChoiceIsSavedAsTheConversionCurrency() {
        val activity = open("EUR", "USD")
        // The click saves the currency code, not the title, then finishes the screen with
        // RESULT_OK.
        activity.fragment.value.findPreferenceByTitle("US Dollar").performClick()
        assertEquals("USD", AppPreferences(app).getConversionCurrency())
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    private fun PreferenceFragmentCompat.findPreferenceByTitle(title: String): Preference {
        val category = preferenceScreen.getPreference(0) as PreferenceGroup
        // first throws NoSuchElementException when no entry has this title.
        return (0 until category.preferenceCount).map { category.getPreference(it) }.first { it.title == title }
    }
}
