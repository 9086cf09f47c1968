/*
 * MODE_PRIVATE limits the preference file to this app, and every instance opens the same file, so
 * all readers share one stored status.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences

/**
 * The stored integrity status that [SecureCashReader] checks: an int under [key] in [prefs]; a
 * missing one reads as [expectedValue]. The preference file's name, the key and the expected value
 * are not in the tree: the ones here are ours.
 */
class DefaultTamperPolicyProvider(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("integrity", Context.MODE_PRIVATE)
    val key: String = "status"
    val expectedValue: Int = 0
}
