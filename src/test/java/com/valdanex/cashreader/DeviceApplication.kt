package com.valdanex.cashreader

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings

/**
 * The app's own application on a test device. Like a phone, the device has an android_id before
 * the application starts (Robolectric's settings start empty), and the content providers of the
 * merged manifest are installed before the application's onCreate (Robolectric installs none).
 */
class DeviceApplication : CashReaderApplication() {
    // Robolectric sets the application context only once attachBaseContext has returned.
    override fun getApplicationContext(): Context = super.getApplicationContext() ?: this

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        Settings.Secure.putString(base.contentResolver, Settings.Secure.ANDROID_ID, "5f0c1d2e3a4b6978")
        val providers = base.packageManager.getPackageInfo(base.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        for (info in providers.sortedByDescending { it.initOrder }) {
            (Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, info)
        }
    }
}
