package app.core

import com.valdanex.cashreader.setting.SettingsFragment

/** Suspend blocks for SettingsFragment: kind 0 collects subscription updates, other kinds repeat kind 0 while the fragment is resumed. */
class SettingsCollector(
    @JvmField val fragment: SettingsFragment,
    @JvmField val kind: Int,
) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(scope: LaunchScope) {
        when (kind) {
            0 -> {
                val queue = fragment.subscriptionManager.state
                // Kind 2 sends failures from the subscription state to the handler instead of
                // ending the caller.
                SuspendBlock(QueueSubscription(queue), 2, Triplet(3, null, 1))
                    .collect(DispatchFunction(3, fragment))
            }
            else -> {
                // A kind-0 collector is passed, so subscription updates are collected only while
                // the fragment is resumed.
                LifecycleUtils.repeatOnLifecycle(
                    fragment.lifecycleOwner(),
                    ConditionSupplier.RESUMED,
                    SettingsCollector(fragment, 0),
                )
            }
        }
    }
}
