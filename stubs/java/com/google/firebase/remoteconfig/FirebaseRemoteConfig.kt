// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served): only the
// members the app calls. It fetches nothing: it holds the values set on it (setDefaultsAsync, as an
// app sets its in-app defaults) and getString answers the value held for a key, or "" as Remote
// Config does for a key it has no value for.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val values = HashMap<String, String>()

    fun getString(key: String): String = synchronized(values) { values[key] ?: "" }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        synchronized(values) {
            values.clear()
            defaults.forEach { (key, value) -> values[key] = value.toString() }
        }
        return Tasks.forResult(null)
    }

    companion object {
        private val instance = FirebaseRemoteConfig()

        /**
         * This always answers the one instance, while the real one throws when no default
         * FirebaseApp is initialized.
         */
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
