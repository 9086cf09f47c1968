/*
 * Returns the app-wide SecureCashReader from the application's singleton component; the context
 * only serves to reach the application.
 */
package app.core

import android.content.Context

/**
 * Where the camera fragment gets its reader: the root component's one SecureCashReader (the tree
 * names this entry point only at its call). Like every way to the reader, it runs its check.
 */
class Authenticator private constructor() {
    fun createReader(context: Context): SecureCashReader =
        ((context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl)
            .secureCashReaderProvider.get() as SecureCashReader

    companion object {
        /**
         * The constructor is private, so every caller goes through this one instance.
         */
        @JvmField val instance = Authenticator()
    }
}
