/*
 * Shows the subscription step. Both buttons go to OnboardingThirdClickListener, told apart by kind
 * 0 for subscribe and kind 1 for continue.
 */
package com.valdanex.cashreader.onboarding

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.core.OnboardingThirdClickListener
import app.core.TransitionActivity
import com.valdanex.cashreader.R

/** Onboarding, step 3: the offer of the full version, or going on without it. */
class OnboardingThirdSubscriptionActivity : TransitionActivity(1) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding_third_subscription)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.title = getString(R.string.voiceover_label_onboarding_subscription)
        findViewById<View>(R.id.buttonSubscribe).setOnClickListener(OnboardingThirdClickListener(this, 0))
        findViewById<View>(R.id.buttonContinue).setOnClickListener(OnboardingThirdClickListener(this, 1))
    }

    companion object {
        @JvmField
        val STATE_NONE = 0
    }
}
