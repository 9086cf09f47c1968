/*
 * Picks the first screen at launch and then closes itself. It installs the system splash screen,
 * hands VIEW deep links to AppsFlyer, and reads an onboarding flag and a saved currency from
 * prefStore. It then starts either the onboarding activity or MainActivity. The component holder
 * is created on first use and is told when the activity is created and destroyed. prefStore is
 * lateinit, so it must be assigned before onCreate reads it.
 */
package com.valdanex.cashreader.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.core.ActivityComponentFactory
import app.core.ActivityComponentHolder
import app.core.AppPreferences
import app.core.DecoderKeys
import app.core.SplashPreDrawListener
import app.core.StringDecoder
import com.appsflyer.AppsFlyerLib
import com.valdanex.cashreader.onboarding.OnboardingFirstCameraPermissionActivity
import com.valdanex.cashreader.recognition.MainActivity
import app.core.GeneratedComponentManager

class SplashActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    /**
     * Volatile, so the unlocked null check in componentManager sees a reference that is fully
     * published.
     */
    @Volatile
    @JvmField
    var componentManagerRef: ActivityComponentHolder? = null

    lateinit var prefStore: AppPreferences

    @JvmField
    val componentManagerLock = Any()

    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(ActivityComponentFactory(this, 12))
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs super.onCreate and the holder's onActivityCreated before prefStore is read.
        initOnCreate(savedInstanceState)

        installSplashScreen()

        // Deep links go to AppsFlyer only for VIEW intents that carry a data string.
        if (intent?.action == Intent.ACTION_VIEW) {
            intent?.dataString?.let {
                AppsFlyerLib.getInstance().performOnDeepLinking(intent, this)
            }
        }

        findViewById<View>(android.R.id.content).viewTreeObserver.addOnPreDrawListener(SplashPreDrawListener())

        val onboardingSeen = prefStore.prefs.getBoolean(
            StringDecoder.decode(-33561797635320L, DecoderKeys.MAIN),
            false
        )

        // A false flag leads to onboarding. A true flag with a saved currency leads to
        // MainActivity. A true flag with no currency falls back to onboarding.
        val startActivity = when {
            !onboardingSeen -> OnboardingFirstCameraPermissionActivity::class.java
            prefStore.getSavedCurrency() != null -> MainActivity::class.java
            else -> OnboardingFirstCameraPermissionActivity::class.java
        }

        val mainIntent = Intent(this, startActivity).apply {
            `package` = this@SplashActivity.packageName
        }

        if (startActivity == MainActivity::class.java) {
            // A missing featureParam extra adds nothing to mainIntent.
            val code = intent?.getStringExtra("featureParam")
            if (code != null) mainIntent.putExtra("currency_code", code)
        }

        startActivity(mainIntent)
        // Removes the splash from the back stack, so Back on the next screen does not return here.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        componentManager().onActivityDestroyed()
    }

    fun initOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        componentManager().onActivityCreated()
    }

    // Lazily creates the component manager using double-checked locking
    fun componentManager(): ActivityComponentHolder {
        if (componentManagerRef == null) {
            synchronized(componentManagerLock) {
                // The second check under the lock stops two threads from each building a holder.
                if (componentManagerRef == null) {
                    componentManagerRef = ActivityComponentHolder(this)
                }
            }
        }
        return componentManagerRef!!
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
