/*
 * Redeems a promo code through Google sign-in. onCreate wires the sign-in button. onSignInResult
 * takes the returned credential's e-mail and the typed code and starts a RedeemCodeJob, which is
 * given this activity. The show methods are the outcome dialogs; the already-set dialog's claim
 * button starts a claim with the same code and e-mail.
 */
package com.valdanex.cashreader.code

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.credentials.GetCredentialResponse
import androidx.lifecycle.lifecycleScope
import app.core.ActivityClickListener
import app.core.AppPreferences
import app.core.DeviceInfo
import app.core.InjectedActivity
import app.core.RedeemCodeJob
import app.core.StringDecoder
import app.core.SubscriptionManager
import app.core.TypeUtils
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.valdanex.cashreader.R
import kotlinx.coroutines.launch

/**
 * Redeeming a promo code: the user types the code and signs in with Google; the signed-in e-mail
 * redeems the code ([RedeemCodeJob]). A code already set on an account can be claimed for this
 * device. The fields are injected (id 3).
 */
class CodeActivity : InjectedActivity() {
    /**
     * Reading any of these lateinit fields before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var subscriptionManager: SubscriptionManager
    lateinit var deviceInfoProvider: DeviceInfo
    lateinit var store: AppPreferences

    /** Set by the subscription screen, under the key it puts it. */
    val isRenewal: Boolean
        get() = intent.getBooleanExtra(StringDecoder.decode(-4278710611192L, TypeUtils.encodedStrings), false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_code)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.title = getString(R.string.code_title)
        findViewById<View>(R.id.buttonSignIn).setOnClickListener(ActivityClickListener(this, 0))
    }

    /** The signed-in account's e-mail redeems the code typed in. */
    fun onSignInResult(result: GetCredentialResponse) {
        // createFrom expects the credential's data to hold a Google ID token credential, whose id
        // is the account's e-mail.
        val email = GoogleIdTokenCredential.createFrom(result.credential.data).id
        // trim strips surrounding whitespace, so a blank field is passed on as an empty code.
        val code = findViewById<EditText>(R.id.codeInput).text.toString().trim()
        // lifecycleScope cancels the job if the activity is destroyed before it finishes.
        lifecycleScope.launch { RedeemCodeJob(code, this@CodeActivity, email).redeem() }
    }

    fun showSuccess() {
        // Pressing OK finishes the screen after a successful redemption.
        AlertDialog.Builder(this).setTitle(R.string.code_success_title).setMessage(R.string.code_success_message)
            .setPositiveButton(android.R.string.ok) { _, _ -> finish() }.show()
    }

    fun showAlreadySet(code: String, email: String) {
        // The e-mail fills the message's format argument; cancel only dismisses the dialog.
        AlertDialog.Builder(this).setTitle(R.string.code_already_set_title).setMessage(getString(R.string.code_already_set_message, email))
            .setPositiveButton(R.string.code_claim_button) { _, _ -> lifecycleScope.launch { RedeemCodeJob(code, this@CodeActivity, email).claim() } }
            .setNegativeButton(android.R.string.cancel, null).show()
    }

    /**
     * Shares showError's plain dialog, with the e-mail put into the message.
     */
    fun showInvalidCode(email: String) {
        showError(getString(R.string.code_invalid_title), getString(R.string.code_invalid_message, email))
    }

    fun showError(title: String, message: String) {
        // The null listener just dismisses the dialog, leaving the screen open for another try.
        AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }
}
