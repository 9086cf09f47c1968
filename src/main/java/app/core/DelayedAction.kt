/*
 * A resumable two-mode suspend action. In mode 0 it cancels the holder's scope and waits for it to
 * finish; in mode 1 it passes a fresh mode-0 action and itself to Constants.delay with 3000 ms.
 * goto_ builds a new instance of the same mode bound to a completion, and invoke builds one and
 * starts it with Unit. return_ is the body, resumed at the step recorded in label.
 */
package app.core

import kotlin.jvm.functions.Function2

class DelayedAction(
    val holder: ListenerRegistry,
    completion: Continuation2?,
    val mode: Int
) : qc3(2, completion), Function2<Any?, Any?, Any?> {

    override fun goto_(value: Any?, completion: Continuation2): Continuation2 {
        return when (mode) {
            0 -> DelayedAction(this.holder, completion, 0)
            else -> DelayedAction(this.holder, completion, 1)
        }
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return when (this.mode) {
            0 -> {
                (goto_(value, completion as Continuation2) as DelayedAction).return_(kotlin.Unit)
            }
            else -> {
                (goto_(value, completion as Continuation2) as DelayedAction).return_(kotlin.Unit)
            }
        }
    }

    /**
     * 0 before the first run and 1 after suspending at the join or the delay; any other value
     * fails with the 'resume before invoke' message.
     */
    var label = 0

    override fun return_(result: Any?): Any? {
        when (this.mode) {
            0 -> {
                when (this.label) {
                    0 -> {
                        ImageUtils.throwIfFailed(result)
                        val s = this.holder.scope
                        // label is set before the suspending call, so a later resume continues at
                        // step 1 instead of cancelling again.
                        this.label = 1
                        s.cancel(null)
                        // A COROUTINE_SUSPENDED result means the join has not finished; this
                        // object is resumed later with label 1.
                        if (s.join(this) === zc0.COROUTINE_SUSPENDED) {
                            return zc0.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ImageUtils.throwIfFailed(result)
                    }
                    else -> {
                        ErrorThrower.failIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return kotlin.Unit
            }
            else -> {
                when (this.label) {
                    0 -> {
                        ImageUtils.throwIfFailed(result)
                        val c = DelayedAction(this.holder, null, 0)
                        this.label = 1
                        // If the delay call finishes without suspending, its value is returned
                        // directly.
                        val s = Constants.delay(3000L, c, this)
                        if (s === zc0.COROUTINE_SUSPENDED) {
                            return zc0.COROUTINE_SUSPENDED
                        }
                        return s
                    }
                    1 -> {
                        ImageUtils.throwIfFailed(result)
                        // When resumed after suspending, the value it was resumed with becomes the
                        // result.
                        return result
                    }
                    else -> {
                        ErrorThrower.failIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
        }
    }
}
