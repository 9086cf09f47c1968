/*
 * Checks when SponsorRegistry treats a sponsor as active, with start and end dates written as
 * FirebaseRemoteConfig defaults relative to now. It also checks that SponsorActivity shows the
 * sponsor of the saved currency. config is the shared default instance, so defaults from one test
 * would reach the next; reset clears them and restores the default Locale after each test. The
 * sponsor identifiers come from StringDecoder and are used as they stand.
 */
package com.valdanex.cashreader.sponsor

import android.view.View
import android.widget.TextView
import app.core.AppPreferences
import app.core.RemoteConfigHandler
import app.core.RemoteKey
import app.core.SponsorRegistry
import app.core.StringDecoder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valdanex.cashreader.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale
import kotlin.time.Clock
import kotlin.time.Duration.Companion.hours

@RunWith(RobolectricTestRunner::class)
class SponsorTest {
    private val app = RuntimeEnvironment.getApplication()
    private val config = FirebaseRemoteConfig.getInstance()
    private val registry = SponsorRegistry(RemoteConfigHandler(config), AppPreferences(app))
    private val locale = Locale.getDefault()

    // The first sponsor matches any locale, the third only its own; ids and aliases are hidden.
    private val czk = StringDecoder.decode(-30774363860216L, null)
    private val czkAlias = StringDecoder.decode(-30791543729400L, null)
    private val third = StringDecoder.decode(-30843083336952L, null)
    private val thirdAlias = StringDecoder.decode(-30860263206136L, null)
    private val thirdLocale = StringDecoder.decode(-30980522290424L, null)

    /**
     * Each id gets start and end offsets in hours from now, written as instant strings under the
     * keys dateKey builds; all pairs go in as one defaults map.
     */
    private fun window(vararg idAndHours: Pair<String, Pair<Int, Int>>) {
        val now = Clock.System.now()
        config.setDefaultsAsync(idAndHours.flatMap { (id, hours) ->
            listOf(
                RemoteConfigHandler.dateKey(RemoteKey.DATE_START, id) to (now + hours.first.hours).toString(),
                RemoteConfigHandler.dateKey(RemoteKey.DATE_END, id) to (now + hours.second.hours).toString()
            )
        }.toMap())
    }

    @After
    fun reset() {
        config.setDefaultsAsync(emptyMap())
        Locale.setDefault(locale)
    }

    @Test
    fun aSponsorCountsOnlyInsideItsWindow() {
        // Before any window is set, the alias is not a sponsor.
        assertFalse(registry.isSponsor(czkAlias))
        window(czk to (-1 to 1))
        // The upper-cased alias still matches, so case is ignored; an unrelated name does not.
        assertTrue(registry.isSponsor(czkAlias.uppercase()))
        assertFalse(registry.isSponsor("other"))
        // A window wholly in the past (-2 to -1 hours) or wholly ahead (1 to 2) does not count.
        window(czk to (-2 to -1))
        assertFalse(registry.isSponsor(czkAlias))
        window(czk to (1 to 2))
        assertFalse(registry.isSponsor(czkAlias))
    }

    @Test
    fun aSponsorWithLocalesCountsOnlyInThem() {
        window(third to (-1 to 1))
        // With GERMANY as the default locale the third sponsor is not found; with thirdLocale as
        // the default it is.
        Locale.setDefault(Locale.GERMANY)
        assertNull(registry.findActiveSponsor(thirdAlias))
        Locale.setDefault(Locale(thirdLocale))
        assertEquals(third, registry.findActiveSponsor(thirdAlias)!!.id)
    }

    @Test
    fun theScreenShowsTheSavedCurrencysSponsorAndCloses() {
        // The saved currency decides which sponsor the screen shows; its window must be open, or
        // the screen would not stay open.
        AppPreferences(app).setSavedCurrency(czkAlias)
        window(czk to (-1 to 1))
        val open = Robolectric.buildActivity(SponsorActivity::class.java).setup().get()
        assertFalse(open.isFinishing)
        assertEquals(app.getString(R.string.czk_sponsorscreen_message), open.findViewById<TextView>(R.id.sponsorMessage).text)
        // The close button finishes the activity.
        open.findViewById<View>(R.id.buttonClose).performClick()
        assertTrue(open.isFinishing)
    }
}
