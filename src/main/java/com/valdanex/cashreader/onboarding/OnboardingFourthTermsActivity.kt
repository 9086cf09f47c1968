/*
 * Shows the last onboarding screen, where the user either opens the terms of use in a browser or
 * agrees and moves on. The view binding is built by hand: each required child is looked up in
 * turn, and if one is missing, creation fails with that view's resource name. Agreeing stores a
 * flag in preferences and starts the main screen in a fresh task.
 */
package com.valdanex.cashreader.onboarding

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import androidx.appcompat.app.AppCompatActivity
import app.core.AppPreferences
import app.core.DecoderKeys
import app.core.OnboardingFourthTermsBinding
import app.core.StringDecoder
import app.core.ToolbarBinding
import com.valdanex.cashreader.R
import com.valdanex.cashreader.recognition.MainActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnboardingFourthTermsActivity : AppCompatActivity() {

    lateinit var binding: OnboardingFourthTermsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent; it is attached only when setContentView runs
        // below.
        val view = layoutInflater.inflate(R.layout.activity_onboarding_fourth_terms, null, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.buttonAgree
        val buttonAgree = ViewBindings.findChildViewById<Button>(view, R.id.buttonAgree)
        if (buttonAgree != null) {
            // Each successful lookup moves missingId on to the next view, so the error names the
            // first view not found.
            missingId = R.id.buttonTermOfUse
            val buttonTermOfUse = ViewBindings.findChildViewById<Button>(view, R.id.buttonTermOfUse)
            if (buttonTermOfUse != null) {
                missingId = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                if (toolbar != null) {
                    // The root must be a LinearLayout, or this cast throws ClassCastException.
                    val layout = view as LinearLayout
                    binding = OnboardingFourthTermsBinding(layout, buttonAgree, buttonTermOfUse, ToolbarBinding(toolbar))
                    setContentView(layout)
                    // The included toolbar becomes the action bar, so the title set on the next
                    // line shows on it.
                    setSupportActionBar(binding.toolbar.root)
                    supportActionBar?.title = getString(R.string.voiceover_label_onboarding_terms)
                    binding.buttonAgree.setOnClickListener {
                        openNextOnboardingScreen()
                    }
                    binding.buttonTermOfUse.setOnClickListener {
                        startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_term_of_use))),
                        )
                    }
                    // Returning here skips the throw, which is reached only if a lookup returned
                    // null.
                    return
                }
            }
        }
        // For example, if buttonAgree exists but buttonTermOfUse does not, missingId is
        // buttonTermOfUse and its name appears in this message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Onboarding ends here: the seen-flag that SplashActivity reads is set, and the main screen
     * replaces the onboarding screens.
     */
    private fun openNextOnboardingScreen() {
        // apply writes to disk in the background while the main screen starts.
        AppPreferences(this).prefs.edit().putBoolean(StringDecoder.decode(-33561797635320L, DecoderKeys.MAIN), true).apply()
        // CLEAR_TASK together with NEW_TASK empties the back stack, so Back from the main screen
        // does not return to onboarding.
        startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }
}
