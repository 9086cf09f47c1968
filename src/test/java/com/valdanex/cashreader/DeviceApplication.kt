package com.valdanex.cashreader

import android.content.Context
import android.provider.Settings

/**
 * The app's own application on a test device: like a phone, the device has an android_id before
 * the application starts (Robolectric's settings start empty).
 */
class DeviceApplication : CashReaderApplication() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        Settings.Secure.putString(base.contentResolver, Settings.Secure.ANDROID_ID, "5f0c1d2e3a4b6978")
    }
}
