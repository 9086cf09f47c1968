package com.valdanex.cashreader

import android.app.Service
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Handler
import android.provider.Settings
import androidx.camera.core.CameraXConfig
import app.core.CameraFrames
import org.robolectric.Robolectric

/**
 * The app's own application on a test device. Like a phone, the device has an android_id before
 * the application starts (Robolectric's settings start empty), and the content providers of the
 * merged manifest are installed before the application's onCreate (Robolectric installs none).
 * A service of the app bound by its own code (Firebase's session service) runs and hands its
 * binder, as on a phone (Robolectric's default connects with no binder).
 * Its camera is the stand-in of stubs/ ([CameraFrames]): CameraX takes it as the device's
 * configuration, where a phone gives CameraX its camera2 one.
 */
class DeviceApplication : CashReaderApplication(), CameraXConfig.Provider {
    override fun getCameraXConfig(): CameraXConfig = CameraFrames.cameraXConfig()

    // Robolectric sets the application context only once attachBaseContext has returned.
    override fun getApplicationContext(): Context = super.getApplicationContext() ?: this

    override fun bindService(service: Intent, conn: ServiceConnection, flags: Int): Boolean {
        val cls = service.component?.takeIf { it.packageName == packageName }?.let { Class.forName(it.className) }
        if (cls == null || !Service::class.java.isAssignableFrom(cls)) return super.bindService(service, conn, flags)
        Handler(mainLooper).post {
            val binder = Robolectric.buildService(cls.asSubclass(Service::class.java), service).create().get().onBind(service)
            conn.onServiceConnected(service.component, binder)
        }
        return true
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        Settings.Secure.putString(base.contentResolver, Settings.Secure.ANDROID_ID, "5f0c1d2e3a4b6978")
        val providers = base.packageManager.getPackageInfo(base.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        for (info in providers.sortedByDescending { it.initOrder }) {
            (Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, info)
        }
    }
}
