package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.valdanex.cashreader.setting.SettingsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import timber.log.Timber

/** Suspend blocks for SettingsFragment: kind 0 collects subscription updates, other kinds repeat kind 0 while the fragment is resumed. */
class SettingsCollector(
    @JvmField val fragment: SettingsFragment,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val queue = fragment.subscriptionManager.subscriptionStatus
                // Failures from the subscription state go to the handler instead of ending the
                // caller (the handler's body is not in the tree: it logs).
                queue.catch { Timber.w(it) }
                    .collect { fragment.showSubscriptionState(it) }
            }
            else -> {
                // A kind-0 collector is passed, so subscription updates are collected only while
                // the fragment is resumed.
                fragment.lifecycleOwner().repeatOnLifecycle(
                    Lifecycle.State.RESUMED,
                    SettingsCollector(fragment, 0),
                )
            }
        }
    }
}
