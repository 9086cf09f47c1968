/*
 * Looks up the sponsor for the saved currency through the application's singleton component, then
 * either closes at once or fills the layout with that sponsor's title, name and message resources.
 * The close button's clicks go to ActivityClickListener with kind 3.
 */
package com.valdanex.cashreader.sponsor

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.core.ActivityClickListener
import app.core.AppPreferences
import app.core.GeneratedComponentManager
import app.core.SingletonComponentImpl
import app.core.SponsorRegistry
import app.core.TransitionActivity
import com.valdanex.cashreader.R

/**
 * Tells the user that a sponsor unlocks the saved currency's notes in the free version: the sponsor
 * active now for that currency and the device's locale. With none active it closes at once.
 */
class SponsorActivity : TransitionActivity(0) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application must implement GeneratedComponentManager with a SingletonComponentImpl,
        // or these casts throw ClassCastException.
        val component = (application as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl
        val currency = (component.preferencesProvider.get() as AppPreferences).getSavedCurrency()
        val sponsor = currency?.let { (component.sponsorRegistryProvider.get() as SponsorRegistry).findActiveSponsor(it) }
        // No saved currency and no active sponsor end the same way: finish before any layout is
        // set, so nothing is drawn.
        if (sponsor == null) {
            finish()
            return
        }
        setContentView(R.layout.activity_sponsor)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.title = getString(sponsor.titleRes)
        findViewById<TextView>(R.id.sponsorName).setText(sponsor.nameRes)
        findViewById<TextView>(R.id.sponsorMessage).setText(sponsor.messageRes)
        findViewById<View>(R.id.buttonClose).setOnClickListener(ActivityClickListener(this, 3))
    }
}
