/*
 * Single-argument callback whose kind picks one of three reactions, casting owner and payload to
 * the types that branch needs. Kind 0 settles a ResultSink from an optional Throwable, and kind 1
 * runs a HandlerJob when the given string matches a file's name. Any other kind forwards the cause
 * to a function, closes a mailbox with it and drains that mailbox.
 */
package app.core

import java.io.File
import java.util.concurrent.CancellationException

class MultiplexCallback(
    val owner: Any,
    val kind: Int,
    val payload: Any
) : kotlin.jvm.internal.Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                (p1 as Throwable?).also { throwable ->
                    val ap1 = (owner as ResultSink)
                    when {
                        throwable != null -> {
                            when (throwable) {
                                is CancellationException -> {
                                    ap1.cancel()
                                }
                                else -> {
                                    ap1.fail(throwable)
                                }
                            }
                        }
                        else -> ap1.success((payload as RendezvousChannel).value())
                    }
                }
            }
            1 -> {
                (p1 as String?).also {
                    if (it == (owner as File).name) {
                        ResultUtils.invokeSafely ((payload as HandlerJob),Unit )
                    }
                }
            }
            else -> {
                (p1 as Throwable?).also {
                    (owner as MultiActionFunction)(it)
                    val mailbox = (payload as SourceHolder).value as Mailbox
                    mailbox.close(it, false)
                    var request: Request4?
                    do {
                        var result: Any? = mailbox.receive()
                        // A FailedResult means nothing is left to receive, so it becomes null and
                        // ends the loop.
                        if (result is FailedResult) result = null
                        request = (result as Request4?)?.apply {
                            // Each drained request's callback is cancelled with the cause, or with
                            // a fresh CancellationException when none was given.
                            callback.cancel(it ?: CancellationException("DataStore scope was cancelled before updateData could complete"))
                        }
                    } while (request != null)

                }
            }
        }
    }
}
