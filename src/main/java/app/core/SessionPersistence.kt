/*
 * Ties storage to a context and owns a coroutine scope on the IO dispatcher.
 */
package app.core

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The reader's store on disk. What [SecureCashReader] calls is named here; the bodies are not in
 * the tree, and nothing reaches them while the reader's checks refuse.
 */
class SessionPersistence(val context: Context) {
    /**
     * SupervisorJob keeps one failing child from cancelling its siblings or the scope, and the IO
     * dispatcher suits blocking disk work.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun saveLogs(sessions: List<*>): Unit = TODO("SessionPersistence.saveLogs is not in the tree")
}
