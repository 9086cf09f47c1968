/*
 * Wraps one Remote Config instance and derives the per-sponsor keys.
 */
package app.core

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The app's access to Firebase Remote Config. */
class RemoteConfigHandler(@JvmField val firebaseConfig: FirebaseRemoteConfig) {
    companion object {
        /**
         * The Remote Config key of [key] for the sponsor [id]. The tree does not hold the key's
         * form; this one is the enum's name and the id.
         */
        @JvmStatic
        fun dateKey(key: RemoteKey, id: String): String = key.name.lowercase() + "_" + id
    }
}
