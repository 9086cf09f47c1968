/*
 * Asks owner's request queue for slot and suspends on the returned CompletableResult, then returns
 * the awaited result after rethrowing any failure, running as a two-step state machine driven by
 * label.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Requests the value for [slot] from [owner] and waits for it.
 */
internal class ReadSlotLambda(
    private val owner: CameraHost,
    completion: Continuation<Any?>?,
    private val slot: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope as CoroutineScope, continuation as Continuation<Any?>) as ReadSlotLambda)
            .invokeSuspend(Unit)
    }

    /**
     * Copies owner and slot into a new instance bound to completion, so each invoke runs its own
     * state machine starting from label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        return ReadSlotLambda(
            this.owner, completion as Continuation<Any?>, this.slot
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val requestJob = owner.requestQueue().enqueue(slot)
                // label is set before await so that resuming continues in the second branch rather
                // than enqueuing the slot again.
                label = 1
                return (requestJob as CompletableResult).await(this)
            }

            1 -> {
                ResultChecks.throwOnFailure(result)
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return result
    }

    /**
     * A value of 0 means the slot has not been requested yet, and 1 means the code is waiting on
     * the queued request; any other value makes invokeSuspend throw.
     */
    private var label: Int = 0
}
