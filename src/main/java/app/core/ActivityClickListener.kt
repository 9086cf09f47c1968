/*
 * Handles a click by branching on the kind number fixed at construction, and casts the shared
 * TransitionActivity target to the activity type that branch expects. The branches start a Google
 * ID sign-in request, ask for a runtime permission, open the currency chooser, close the current
 * screen, or compose a feedback email. The sign-in branch hands its request to ActivityTask inside
 * the activity's lifecycle scope. Each branch's cast throws ClassCastException if the target is a
 * different activity type than that kind expects.
 */
package app.core

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.credentials.GetCredentialRequest
import androidx.lifecycle.lifecycleScope
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.valdanex.cashreader.R
import com.valdanex.cashreader.TutorialActivity
import com.valdanex.cashreader.code.CodeActivity
import com.valdanex.cashreader.onboarding.OnboardingFirstCameraPermissionActivity
import com.valdanex.cashreader.onboarding.OnboardingSecondChooseCurrencyActivity
import com.valdanex.cashreader.setting.currency.ChooseCurrencyActivity
import com.valdanex.cashreader.sponsor.SponsorActivity
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale
import java.util.Objects

class ActivityClickListener(private val target: TransitionActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Kinds 0 to 3 each have their own branch, and every other value, including negative ones,
        // falls through to the email branch.
        when (kind) {
            0 -> {
                val activity = target as CodeActivity
                Timber.d("xxxx Entering sign in flow")
                // requireNonNull throws right away if SignInDefaults.VALUE is null, so no request
                // is ever built without a server client ID.
                val option = GetGoogleIdOption.Builder()
                    .setServerClientId(Objects.requireNonNull(SignInDefaults.VALUE))
                    .build()
                val list = ArrayList<GetGoogleIdOption>()
                list.add(option)
                val request = GetCredentialRequest(list.toList())
                // The task runs in the activity's lifecycleScope, so it is cancelled when that
                // activity is destroyed.
                activity.lifecycleScope.launch(block = ActivityTask(activity, request, null, 7))
            }
            1 -> {
                val activity = target as OnboardingFirstCameraPermissionActivity
                // The permission is named by the decoded string, and request code 1 is what the
                // activity's permission-result callback receives.
                ActivityCompat.requestPermissions(activity, arrayOf(StringDecoder.decode(-36181727685880L, TypeUtils.encodedStrings)), 1)
            }
            2 -> {
                val context = target as OnboardingSecondChooseCurrencyActivity
                context.startActivity(Intent(context, ChooseCurrencyActivity::class.java))
            }
            3 -> {
                val activity = target as SponsorActivity
                activity.finish()
            }
            else -> {
                val activity = target as TutorialActivity
                // The subject chains the localized subject, the Android release, the app version
                // name, the three-letter ISO language, extraInfo and the active screen reader,
                // with decoded separators between them and ")" at the end.
                val subject = activity.getString(R.string.sendemail_subject) +
                    StringDecoder.decode(-29335549816056L, TypeUtils.encodedStrings) + Build.VERSION.RELEASE +
                    StringDecoder.decode(-29421449161976L, TypeUtils.encodedStrings) + activity.getString(R.string.app_version_name) + StringDecoder.decode(-29434334063864L, TypeUtils.encodedStrings) + Locale.getDefault().getISO3Language() +
                    StringDecoder.decode(-29447218965752L, TypeUtils.encodedStrings) + activity.extraInfo + StringDecoder.decode(-29511643475192L, TypeUtils.encodedStrings) + ScreenReaders.getActiveScreenReader(activity) + ")"
                val intent = Intent(StringDecoder.decode(-29524528377080L, TypeUtils.encodedStrings)).apply {
                    data = Uri.parse(StringDecoder.decode(-29649082428664L, TypeUtils.encodedStrings))
                }
                // The recipient extra must be a String array, here with one address taken from
                // resources.
                intent.putExtra(StringDecoder.decode(-29683442167032L, TypeUtils.encodedStrings), arrayOf(activity.getString(R.string.email_invalid)))
                intent.putExtra(StringDecoder.decode(-29799406284024L, TypeUtils.encodedStrings), subject)
                // If no installed app can handle the intent, a toast is shown instead, with
                // duration 1, which equals Toast.LENGTH_LONG.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                } else {
                    Toast.makeText(activity, R.string.settings_writeus_notavailable, 1).show()
                }
            }
        }
    }
}
