package com.valdanex.cashreader.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import app.core.ActivityCallback
import app.core.AppPreferences
import app.core.BaseActivity
import app.core.DecoderKeys
import app.core.SplashPreDrawListener
import app.core.SplashScreenCompat
import app.core.SplashScreenCompatApi31
import app.core.StringDecoder
import com.appsflyer.AppsFlyerLib
import com.valdanex.cashreader.onboarding.OnboardingFirstCameraPermissionActivity
import com.valdanex.cashreader.recognition.MainActivity
import app.core.k81
import app.core.u2

class SplashActivity : BaseActivity(), k81 {

    @Volatile
    @JvmField
    var componentManagerRef: u2? = null

    lateinit var prefStore: AppPreferences

    @JvmField
    val componentManagerLock = Any()

    @JvmField
    var injected = false

    init {
        addOnContextReadyListener(ActivityCallback(this, 12))
    }

    override fun else_(): Any = componentManager().else_()

    override fun onCreate(savedInstanceState: Bundle?) {
        initOnCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            SplashScreenCompatApi31(this).install()
        } else {
            SplashScreenCompat(21, this).install()
        }

        if (intent?.action == Intent.ACTION_VIEW) {
            intent?.dataString?.let { uri ->
                AppsFlyerLib.getInstance().performDeepLinking(uri, false)
            }
        }

        findViewById<View>(android.R.id.content).viewTreeObserver.addOnPreDrawListener(SplashPreDrawListener())

        // A missing preference reads as false, so a fresh install starts onboarding.
        val onboardingSeen = prefStore.preferences.getBoolean(
            StringDecoder.decode(-33561797635320L, DecoderKeys.MAIN),
            false
        )

        // Onboarding runs unless the seen-flag is set and a currency is saved; lacking either one
        // leads back to onboarding.
        val startActivity = when {
            !onboardingSeen -> OnboardingFirstCameraPermissionActivity::class.java
            prefStore.getSavedCurrency() != null -> MainActivity::class.java
            else -> OnboardingFirstCameraPermissionActivity::class.java
        }

        val mainIntent = Intent(this, startActivity).apply {
            `package` = this@SplashActivity.packageName
        }

        // The featureParam value is forwarded as currency_code only to MainActivity, and only when
        // present.
        if (startActivity == MainActivity::class.java) {
            val code = intent?.getStringExtra("featureParam")
            if (code != null) mainIntent.putExtra("currency_code", code)
        }

        startActivity(mainIntent)
        // Finishing keeps the splash out of the back stack.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        componentManager().abstract_()
    }

    /**
     * Holds the super.onCreate call, so onCreate must not call it again.
     */
    fun initOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        componentManager().instanceof_()
    }

    // Lazily creates the component manager using double-checked locking
    fun componentManager(): u2 {
        // The volatile field lets this unlocked read skip the lock once the instance is published.
        if (componentManagerRef == null) {
            synchronized(componentManagerLock) {
                if (componentManagerRef == null) {
                    componentManagerRef = u2(this)
                }
            }
        }
        // Non-null here, since the locked block assigns it when it is missing.
        return componentManagerRef!!
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
