/*
 * Shows the tutorial screen: its layout, its toolbar with a title, and two buttons wired to their
 * click listeners.
 */
package com.valdanex.cashreader

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.core.ActivityClickListener
import app.core.KillProcessClickListener
import app.core.TransitionActivity

/**
 * How to use the app, with "write us" (an e-mail to the team with the device's details, and
 * [extraInfo]) and a button that ends the app's process.
 */
class TutorialActivity : TransitionActivity(0) {
    /** Added to the e-mail's subject. */
    var extraInfo: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial)
        // The toolbar must become the support action bar first, or supportActionBar is null and
        // the next line sets no title.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.title = getString(R.string.tutorial_title)
        // The same listener class, given 0, serves CodeActivity's sign-in button; here it gets 4.
        findViewById<View>(R.id.buttonWriteUs).setOnClickListener(ActivityClickListener(this, 4))
        findViewById<View>(R.id.buttonQuit).setOnClickListener(KillProcessClickListener())
    }

    companion object
}
