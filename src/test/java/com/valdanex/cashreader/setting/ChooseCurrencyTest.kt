package com.valdanex.cashreader.setting

import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceManager
import app.core.AppPreferences
import app.core.LocaleOption
import app.core.TamperException
import com.valdanex.cashreader.setting.currency.ChooseCurrencyActivity
import com.valdanex.cashreader.setting.currency.ChooseCurrencyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChooseCurrencyTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun screenStopsAtTheIntegrityCheck() {
        assertThrows(TamperException::class.java) {
            Robolectric.buildActivity(ChooseCurrencyActivity::class.java).setup()
        }
    }

    @Test
    fun searchNarrowsIgnoringAccentsAndShowsNoCurrencyWhenNothingMatches() {
        val screen = PreferenceManager(app).createPreferenceScreen(app)
        fun category(vararg entries: Pair<String, String>): List<Preference> {
            val category = PreferenceCategory(app)
            screen.addPreference(category)
            return listOf(category) + entries.map { (title, code) ->
                Preference(app).apply {
                    this.title = title
                    extras.putString(ChooseCurrencyFragment.CURRENCY_CODE, code)
                    category.addPreference(this)
                }
            }
        }
        val (americas, cordoba, real) = category("Córdoba nicaragüense" to "NIO", "Real brasileiro" to "BRL")
        val (europe, zloty) = category("Złoty polski" to "PLN")
        val noResults = Preference(app).also { screen.addPreference(it) }
        fun visible(query: String): List<Boolean> {
            ChooseCurrencyFragment.filterPreferences(screen, noResults, query)
            return listOf(americas, cordoba, real, europe, zloty, noResults).map { it.isVisible }
        }

        assertEquals(listOf(true, true, false, false, false, false), visible("CORDOBA"))
        assertEquals(listOf(false, false, false, true, true, false), visible("pln"))
        assertEquals(listOf(false, false, false, false, false, true), visible("yen"))
        assertEquals(listOf(true, true, true, true, true, false), visible(""))
    }

    @Test
    fun choiceIsSavedAndReadBack() {
        val fragment = ChooseCurrencyFragment()
        fragment.appPreferences = AppPreferences(app)
        fragment.choose(LocaleOption.INSTANCE)
        assertEquals(LocaleOption.INSTANCE.fallbackName, AppPreferences(app).getSavedCurrency())
    }
}
