/*
 * Checks the Write-us button of TutorialActivity in two states. With no app able to handle the
 * mail intent, the test expects the not-available toast. Once the package manager has a resolver
 * for that intent, it expects the started activity to carry the same action and data. It also
 * expects a one-item string array holding the email_invalid string, and a subject that starts with
 * the subject string and contains the OS release, the version name and the activity's extraInfo.
 */
package com.valdanex.cashreader

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.view.View
import app.core.StringDecoder
import app.core.TypeUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TutorialTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Decodes an id against TypeUtils.encodedStrings, so the action, the data and the extra keys
     * the assertions read come from the same decoded values.
     */
    private fun hidden(id: Long) = StringDecoder.decode(id, TypeUtils.encodedStrings)

    @Test
    fun writeUsMailsTheDeviceDetailsOrSaysThereIsNoMailApp() {
        val activity = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        // Set before any click, so the subject check at the end has a known text to look for.
        activity.extraInfo = "model not loaded"
        activity.findViewById<View>(R.id.buttonWriteUs).performClick()
        // This click comes before any resolver is registered, so the toast is expected and no
        // activity starts.
        assertEquals(app.getString(R.string.settings_writeus_notavailable), ShadowToast.getTextOfLatestToast())

        val mail = Intent(hidden(-29524528377080L)).setData(Uri.parse(hidden(-29649082428664L)))
        val mailApp = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "mail.Compose" } }
        // Registering a resolver for an equal intent makes the same click start an activity; the
        // package and class names in ResolveInfo are arbitrary.
        shadowOf(app.packageManager).addResolveInfoForIntent(mail, mailApp)
        activity.findViewById<View>(R.id.buttonWriteUs).performClick()
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(mail.action, sent.action)
        assertEquals(mail.data, sent.data)
        assertArrayEquals(arrayOf(app.getString(R.string.email_invalid)), sent.getStringArrayExtra(hidden(-29683442167032L)))
        val subject = sent.getStringExtra(hidden(-29799406284024L))!!
        assertTrue(subject.startsWith(app.getString(R.string.sendemail_subject)))
        // Each part is also the assertion message, so a failure names the part the subject lacks.
        for (part in listOf(Build.VERSION.RELEASE, app.getString(R.string.app_version_name), "model not loaded")) {
            assertTrue(part, part in subject)
        }
    }
}
