/*
 * Tracks one network's blocked status and capabilities, and tells each registered callback whether
 * its NetworkRequest is currently satisfied. Both fields are written under lock. notifyCallbacks
 * takes a snapshot of the results under the lock and invokes the callbacks after releasing it.
 * Nothing is reported until capabilities have arrived and the blocked status is known. onLost
 * reports "not met" to every callback directly.
 */
package app.core

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.work.Logger
import androidx.work.impl.constraints.ConstraintsState

object NetworkStateMonitor2 : ConnectivityManager.NetworkCallback() {
    val lock = Any()
    val callbacks = mutableMapOf<(ConstraintsState) -> Unit, NetworkRequest>()
    var lastCapabilities: NetworkCapabilities? = null
    var hasCapabilities = false
    /**
     * null means no blocked-status event has been received yet, and notifyCallbacks stays silent
     * until one arrives.
     */
    var blocked: Boolean? = null

    fun notifyCallbacks() {
        val list = mutableListOf<Pair<(ConstraintsState) -> Unit, ConstraintsState>>()
        synchronized(lock) {
            if (!hasCapabilities || blocked == null) {
                Logger.get()
                return
            }
            // Results are computed under the lock but delivered outside it, so a callback can
            // never run while the lock is held.
            for ((callback, request) in callbacks) {
                list.add(Pair(callback, if (matches(request, lastCapabilities)) ConstraintsState.ConstraintsMet else ConstraintsState.ConstraintsNotMet(7)))
            }
        }
        for ((callback, result) in list) {
            callback.invoke(result)
        }
    }

    fun matches(request: NetworkRequest, capabilities: NetworkCapabilities?): Boolean {
        // blocked!! throws if blocked is still null. notifyCallbacks only calls this after
        // checking blocked, and other callers must do the same.
        return !blocked!! && request.canBeSatisfiedBy(capabilities)
    }

    override fun onBlockedStatusChanged(network: Network, isBlocked: Boolean) {
        Logger.get()
        synchronized(lock) {
            // A repeated status is ignored and triggers no notification.
            if (blocked == isBlocked) return
            blocked = isBlocked
        }
        notifyCallbacks()
    }

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        Logger.get()
        synchronized(lock) {
            lastCapabilities = capabilities
            hasCapabilities = true
        }
        notifyCallbacks()
    }

    override fun onLost(network: Network) {
        Logger.get()
        synchronized(lock) {
            // hasCapabilities stays true, and these callbacks run while the lock is still held.
            lastCapabilities = null
            for ((callback, _) in callbacks) {
                callback.invoke(ConstraintsState.ConstraintsNotMet(7))
            }
        }
    }
}
