/*
 * Shows the currency step of onboarding and passes the button's clicks to ActivityClickListener
 * with kind 2. onResume checks the saved currency every time the screen comes back to the front,
 * so a currency saved while the screen was covered moves onboarding on at once.
 */
package com.valdanex.cashreader.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.core.ActivityClickListener
import app.core.AppPreferences
import app.core.TransitionActivity
import com.valdanex.cashreader.R

/**
 * Onboarding, step 2: the user picks the currency to recognise. Once one is saved, onboarding
 * goes on to step 3.
 */
class OnboardingSecondChooseCurrencyActivity : TransitionActivity(1) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding_second_choose_currency)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.title = getString(R.string.voiceover_label_onboarding_currency)
        findViewById<View>(R.id.buttonChooseCurrency).setOnClickListener(ActivityClickListener(this, 2))
    }

    override fun onResume() {
        super.onResume()
        // finish takes this step off the back stack, so Back from step 3 does not come here; with
        // a currency already saved, the step is skipped on first open.
        if (AppPreferences(this).getSavedCurrency() != null) {
            startActivity(Intent(this, OnboardingThirdSubscriptionActivity::class.java))
            finish()
        }
    }
}
