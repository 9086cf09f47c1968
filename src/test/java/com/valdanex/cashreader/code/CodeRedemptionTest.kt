/*
 * Drives CodeActivity's code redemption against a RedeemApi holding two codes, with the app
 * pointed at it through a system property set before each test and cleared after. A redemption
 * sets GoogleSignIn.account, types the code and clicks sign-in, then polls the main looper until
 * an AlertDialog shows and returns its message. A claim presses that dialog's positive button and
 * waits for the next dialog in the same way. The tests cover each answer message, the one-time
 * claim of a code bound to another account, the renewal screen and a stopped API.
 */
package com.valdanex.cashreader.code

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.core.GoogleSignIn
import app.core.RedeemApi
import app.core.StringDecoder
import app.core.SuspendFunctionState
import com.valdanex.cashreader.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CodeRedemptionTest {
    /**
     * Registers GOOD1 and GOOD2; NOPE is never added, which the tests use for the invalid answer.
     */
    private val api = RedeemApi().add("GOOD1", "GOOD2")

    @Before
    fun pointTheAppAtTheApi() {
        System.setProperty(SuspendFunctionState.URL_SETTING, api.url)
    }

    @After
    fun stop() {
        api.stop()
        System.clearProperty(SuspendFunctionState.URL_SETTING)
        // Puts the default account back, so a test that signed in with another account or with
        // none leaves nothing for the next.
        GoogleSignIn.account = "reader@example.com"
    }

    /**
     * The boolean extra under the decoded key is true only for the renewal screen.
     */
    private fun screen(renewal: Boolean = false) = Robolectric.buildActivity(
        CodeActivity::class.java,
        Intent().putExtra(StringDecoder.decode(-4278710611192L, null), renewal)
    ).setup().get()

    /** Signs in with the stand-in as the account through the sign-in button, which redeems the code. */
    private fun redeem(activity: CodeActivity, code: String, account: String? = "reader@example.com"): String {
        // Reset first, so answer() cannot return a dialog left by an earlier redemption.
        ShadowDialog.reset()
        GoogleSignIn.account = account
        activity.findViewById<EditText>(R.id.codeInput).setText(code)
        activity.findViewById<View>(R.id.buttonSignIn).performClick()
        return answer()
    }

    /** Waits for the dialog the answer opens and gives its message. */
    private fun answer(): String {
        // Up to 500 rounds of idling the looper and sleeping 10 ms, about 5 seconds, because the
        // reply may come in after the looper has gone idle.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog?
            if (dialog != null && dialog.isShowing) return dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
            Thread.sleep(10)
        }
        throw AssertionError("no answer shown")
    }

    private fun tapClaim(): String {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Reset before the click, so the wait below sees only the dialog that the claim opens.
        ShadowDialog.reset()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        return answer()
    }

    @Test
    fun eachRedeemAnswerShowsItsMessage() {
        val activity = screen()
        assertEquals(activity.getString(R.string.code_success_message), redeem(activity, "GOOD1"))
        assertEquals("reader@example.com", api.codes["GOOD1"]!!.email)
        // A successful redemption binds the code to both the signed-in account and the activity's
        // hashed device id.
        assertEquals(activity.deviceInfoProvider.hashedId, api.codes["GOOD1"]!!.deviceId)
        // The same code under another account is not redeemed again, and the message names that
        // other account.
        assertEquals(activity.getString(R.string.code_already_set_message, "other@example.com"), redeem(activity, "GOOD1", "other@example.com"))
        // GOOD2 is refused for the account that already holds GOOD1.
        assertEquals(activity.getString(R.string.error_code_account_with_valid_code_message), redeem(activity, "GOOD2"))
        assertEquals(activity.getString(R.string.code_invalid_message, "reader@example.com"), redeem(activity, "NOPE"))
        assertEquals(activity.getString(R.string.error_google_sign_message), redeem(activity, "GOOD2", account = null))
    }

    @Test
    fun aCodeAlreadySetIsClaimedOnceThenTheClaimFails() {
        // A first screen binds GOOD1 to the default account, so the second screen finds it already
        // set.
        redeem(screen(), "GOOD1")
        val activity = screen()
        redeem(activity, "GOOD1", "other@example.com")
        assertEquals(activity.getString(R.string.code_success_message), tapClaim())
        // Redeeming again after a successful claim opens the claim dialog once more, and this
        // claim fails.
        redeem(activity, "GOOD1", "other@example.com")
        assertEquals(activity.getString(R.string.error_used_code_message, "other@example.com"), tapClaim())

        val renewal = screen(renewal = true)
        redeem(renewal, "GOOD1")
        // On the renewal screen, the claim gets its own error instead of success.
        assertEquals(renewal.getString(R.string.error_code_renewal_message), tapClaim())
    }

    @Test
    fun anUnreachableApiShowsTheNetworkError() {
        val activity = screen()
        // The API is stopped after the screen is up, so the redemption reaches no server.
        api.stop()
        assertEquals(activity.getString(R.string.error_code_network_message), redeem(activity, "GOOD1"))
    }
}
