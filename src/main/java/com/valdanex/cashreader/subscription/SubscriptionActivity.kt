package com.valdanex.cashreader.subscription

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.core.TransitionActivity
import com.valdanex.cashreader.R

/** The full version's offer: subscribe, manage the subscription, or redeem a code. */
class SubscriptionActivity : TransitionActivity(0) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.title = getString(R.string.subscription_title)
    }
}
