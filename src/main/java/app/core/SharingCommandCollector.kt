/*
 * Maps a replay count to sharing commands: a positive count emits START once and returns,
 * otherwise it emits STOP and then suspends.
 */
package app.core

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted

class SharingCommandCollector(private val owner: SharingStarted) : suspend (FlowCollector<SharingCommand>, Int) -> Unit {
        override suspend fun invoke(collector: FlowCollector<SharingCommand>, replayCount: Int)  {
            if (replayCount > 0) {
                collector.emit(SharingCommand.START)
            } else {
                delay(0L)
                collector.emit(SharingCommand.STOP)
                // The reset emit below runs only if this delay ever returns.
                delay(Long.MAX_VALUE) // Suspends until cancelled
                collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
            }
        }
    }
