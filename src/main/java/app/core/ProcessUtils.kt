package app.core

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import androidx.work.Configuration
import androidx.work.Logger
import androidx.work.WorkManager

object ProcessUtils {

    init {
        Logger.tagWithPrefix("ProcessUtils")
    }

    /** Returns true if the process this is called in is the main process in the application.  */
    @JvmStatic
    fun isMainProcess(context: Context, configuration: Configuration): Boolean {
        // A null name never equals the application's process name, so an unknown process counts as
        // not main.
        val currentProcessName = currentProcessName(context)
        val defaultProcessName = configuration.defaultProcessName
        if (!defaultProcessName.isNullOrEmpty()) {
            return currentProcessName == defaultProcessName
        }
        return currentProcessName == context.applicationInfo.processName
    }

    /**
     * Gets the name of the current process.
     *
     * This may use reflection, which is not permitted in certain cases.
     */
    @Suppress("DEPRECATION")
    private fun currentProcessName(context: Context): String? {
        // API 28 and later report the name directly, without reflection.
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName()
        }
        // Try the ActivityThread class by reflection.
        try {
            // initialize=false loads the class without running its static initializers.
            val clazz = Class.forName(
                "android.app.ActivityThread", false,
                WorkManager::class.java.classLoader
            )
            val method = clazz.getDeclaredMethod("currentProcessName")
            method.isAccessible=true
            val result: Any = method.invoke(null)
            if (result is String) {
                return result
            }
        } catch (t: Throwable) {
            // Any reflection failure falls through to the PID scan below.
            Logger.get()
        }

        // This is the last resort, manually look for the current PID.
        val pid: Int = Process.myPid()
        val manager: ActivityManager = (context.getSystemService("activity") as ActivityManager?)!!
        val runningProcesses: List<ActivityManager.RunningAppProcessInfo>? = manager.runningAppProcesses
        // runningAppProcesses may return null, and the result is then null.
        if (runningProcesses != null) {
            for (processInfo: ActivityManager.RunningAppProcessInfo in runningProcesses) {
                if (processInfo.pid == pid) {
                    return processInfo.processName
                }
            }
        }

        return null
    }
}
