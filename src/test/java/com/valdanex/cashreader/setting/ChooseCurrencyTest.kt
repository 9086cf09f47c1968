/*
 * Covers the currency picker. Without BehindChecks, building its activity throws TamperException.
 * The static filter is tested on a hand-built preference screen. The other tests install
 * BehindChecks before setup, so the screen opens and its selection and delete menu can be used.
 * Saved choices are read back through AppPreferences and the fragment's secureCashReader, and a
 * downloaded model is a file at the path EncryptedFileManager's hashedFile gives.
 */
package com.valdanex.cashreader.setting

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceManager
import app.core.AppPreferences
import app.core.BehindChecks
import app.core.ChfConfig
import app.core.EncryptedFileManager
import app.core.LocaleOption
import app.core.TamperException
import com.valdanex.cashreader.R
import com.valdanex.cashreader.setting.currency.ChooseCurrencyActivity
import com.valdanex.cashreader.setting.currency.ChooseCurrencyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ChooseCurrencyTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun screenStopsAtTheIntegrityCheck() {
        assertThrows(TamperException::class.java) {
            // BehindChecks is not installed here, so setup runs into the integrity check.
            Robolectric.buildActivity(ChooseCurrencyActivity::class.java).setup()
        }
    }

    @Test
    fun searchNarrowsIgnoringAccentsAndShowsNoCurrencyWhenNothingMatches() {
        val screen = PreferenceManager(app).createPreferenceScreen(app)
        // Adds a category to screen and one child per title and code pair, each child carrying its
        // code in extras; the category comes first in the list so callers can destructure it with
        // its children.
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

        // CORDOBA in capitals matches Córdoba, so case and accents are ignored; only the match and
        // its category stay visible.
        assertEquals(listOf(true, true, false, false, false, false), visible("CORDOBA"))
        // Złoty polski holds no "pln", so this match comes from the code in extras, not from the
        // title.
        assertEquals(listOf(false, false, false, true, true, false), visible("pln"))
        assertEquals(listOf(false, false, false, false, false, true), visible("yen"))
        // An empty query shows every entry and hides the no-results entry.
        assertEquals(listOf(true, true, true, true, true, false), visible(""))
    }

    private fun screenBehindTheCheck() =
        Robolectric.buildActivity(ChooseCurrencyActivity::class.java).also { BehindChecks.install(app) }.setup()

    @Test
    fun choiceIsSavedAndFoundAgainByTheReader() {
        val activity = screenBehindTheCheck().get()
        // The activity's viewModel holds the picker fragment, which owns the screen and the
        // reader.
        val fragment = activity.viewModel.value
        // Entries sit inside categories, so the screen is flattened one level before the Polish
        // entry is found by its local name.
        val entry = (0 until fragment.preferenceScreen.preferenceCount).map { fragment.preferenceScreen.getPreference(it) }
            .filterIsInstance<PreferenceCategory>().flatMap { c -> (0 until c.preferenceCount).map { c.getPreference(it) } }
            .first { it.title == app.getString(R.string.pln_localname) }
        entry.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        // The saved code must resolve through the reader to the very LocaleOption instance; !!
        // fails if nothing was saved.
        assertSame(LocaleOption.INSTANCE, fragment.secureCashReader.lookup(AppPreferences(app).getSavedCurrency()!!))
    }

    @Test
    fun deleteOffersTheDownloadedModelsButTheSavedOneAndIsHiddenWithOne() {
        // Two models on the phone: the bundled Swiss one (saved) and a downloaded Polish one.
        val files = EncryptedFileManager(app)
        // Any contents will do: a file at the hashed path makes the screen count that model as
        // downloaded; the parent directories are made first so writeText succeeds.
        val polish = files.hashedFile(LocaleOption.INSTANCE).apply { parentFile!!.mkdirs(); writeText("model") }
        // The Swiss model is saved as current, so the delete list must leave it out.
        AppPreferences(app).setSavedCurrency(ChfConfig.CHF_CONFIG.fallbackName)
        val activity = screenBehindTheCheck().get()
        val menu = shadowOf(activity).optionsMenu
        assertTrue(menu.findItem(R.id.action_delete).isVisible)

        menu.performIdentifierAction(R.id.action_delete, 0)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Only one entry is listed, since the saved model is excluded and the Polish one remains.
        assertEquals(1, dialog.listView.count)
        assertEquals(app.getString(R.string.pln_localname), dialog.listView.getItemAtPosition(0))
        // Selects the entry and confirms; idling the main looper lets the deletion and the menu
        // refresh finish.
        dialog.listView.performItemClick(dialog.listView.getChildAt(0), 0, 0)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(polish.exists())
        assertFalse(shadowOf(activity).optionsMenu.findItem(R.id.action_delete).isVisible)
    }
}
