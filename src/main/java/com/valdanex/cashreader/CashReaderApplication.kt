/*
 * Sets up the application at process start, after the base class's onCreate has run. It loads
 * default preferences and registers one logging tree. It then gives Firebase Analytics the ID from
 * analyticsConfig as the user ID, and configures and starts AppsFlyer with settings decoded from
 * StringDecoder.
 */
package com.valdanex.cashreader

import androidx.preference.PreferenceManager
import app.core.BaseParamNameResolver
import app.core.ChannelRegistry
import app.core.DeviceInfo
import app.core.InjectedApplicationBase
import app.core.LogDelegate
import app.core.StringDecoder
import app.core.TypeUtils
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

open class CashReaderApplication : InjectedApplicationBase() {
    var lastTimestamp: Long = 0

    var deepLinkUrl: String? = null

    lateinit var analyticsConfig: DeviceInfo
    lateinit var crashReporter: BaseParamNameResolver

    final override fun onCreate() {
        super.onCreate()

        // Passing false means defaults are applied only if they have not been applied before, so
        // the user's saved choices survive later launches.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false)
        // The tree is planted in Timber and in the forest that the app's LogDelegate(0) reads.
        ChannelRegistry.slots = arrayOf(LogDelegate(1).also { Timber.plant(it) })

        val stringCodec = TypeUtils.encodedStrings
        val hashedAndroidId = analyticsConfig.androidId
        FirebaseAnalytics.getInstance(this).setUserId(hashedAndroidId)
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true)
        // The key here and the custom domain below both come from StringDecoder with the shared
        // codec, and the null argument registers no conversion listener.
        AppsFlyerLib.getInstance().init(
            StringDecoder.decode(-1_199_219_059_960, stringCodec),
        null,
        this
        )
        AppsFlyerLib.getInstance().setDebugLog(false)

        AppsFlyerLib.getInstance().setOneLinkCustomDomain(
            StringDecoder.decode(-1_298_003_307_768, stringCodec),
        )

        AppsFlyerLib.getInstance().subscribeForDeepLink { }

        AppsFlyerLib.getInstance().start(this)

        // Fails fast when the crash reporter has not been injected
        crashReporter
    }
}
