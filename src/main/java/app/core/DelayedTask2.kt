/*
 * Waits the given milliseconds, then, under the owner's lock, notifies its listener, finishes it
 * and releases it only if it is not cancelled, completed or closed.
 */
package app.core

import kotlinx.coroutines.delay

internal suspend fun delayedTask2(delayMillis: Long, owner: ScheduledTask) {
    delay(delayMillis)
    synchronized(owner.lock) {
        // make sure we really should execute
        if (!owner.isCancelled && owner.state != TaskState.COMPLETED && owner.state != TaskState.CLOSED) {
            owner.toString()
            owner.listener.listen()
            owner.finish()
            owner.release()
        }
    }
}
