/*
 * While the activity is at least CREATED, passes each subscription status to updateState;
 * collection is cancelled below CREATED and restarted on return.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valdanex.cashreader.subscription.SubscriptionActivity
import kotlinx.coroutines.launch

fun SubscriptionActivity.collectSubscriptions() = lifecycleScope.launch {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        subscriptionManager.subscriptionStatus.collect { state ->
            updateState(state)
        }
    }
}
