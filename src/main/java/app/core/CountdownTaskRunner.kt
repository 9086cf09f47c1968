/*
 * Collects one FlowSource out of a shared array into an UpdateChannel, tagging its values with the
 * source's index through IndexedCollector. Several runners can share one AtomicInteger countdown.
 * Each runner decrements it exactly once, whether its collection ends normally or throws, and the
 * runner that brings it to zero closes the channel. Label 0 starts collecting, and label 1 resumes
 * after the collect suspended.
 */
package app.core

import java.util.concurrent.atomic.AtomicInteger

import kotlin.Unit
import kotlin.jvm.functions.Function2

class CountdownTaskRunner(
    val tasks: Array<FlowSource>,
    val index: Int,
    val remaining: AtomicInteger,
    val callback: UpdateChannel,
    continuation: TaskContinuation?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * 0 means collection has not started and 1 means it is suspended in collect.
     */
    var label = 0

    override fun invoke(receiver: Any?, completion: Any?): Any? {
        return (create(receiver as TaskScope, completion as TaskContinuation) as CountdownTaskRunner).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: TaskContinuation): TaskContinuation {
        return CountdownTaskRunner(tasks, index, remaining, callback, completion)
    }

    // Collects one source; whichever source finishes last, normally or not, closes the channel.
    override fun invokeSuspend(input: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val state = label
        val remaining = this.remaining
        val callback = this.callback
        var e: Throwable? = null
        if (state != 0) {
            if (state != 1) {
                Checks.failIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                CoroutineChecks.throwIfFailed(input)
            } catch (t: Throwable) {
                // A failure delivered on resume is held until the countdown is done, so that a
                // failing source still counts as finished.
                e = t
            }
        } else {
            CoroutineChecks.throwIfFailed(input)
            try {
                val sources = this.tasks
                val position = this.index
                val source = sources[position]
                val collector = IndexedCollector(callback, position)
                // Set before collect so that a suspended collect resumes at state 1.
                this.label = 1
                if (source.collect(collector, this) === suspended) {
                    return suspended
                }
            } catch (t: Throwable) {
                e = t
            }
        }
        // For example, three runners sharing a counter at 3 leave it at 2, then 1, and the one
        // that finishes last reaches 0 and closes with a null cause.
        if (remaining.decrementAndGet() == 0) {
            callback.close(null)
        }
        // The stored failure is rethrown only after the decrement and any close.
        if (e != null) {
            throw e
        }
        return Unit
    }
}
