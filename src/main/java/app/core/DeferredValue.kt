/*
 * Acts as a continuation with an empty context that, on resume, clears next and keeps the whole
 * Result object in value without unwrapping it.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class DeferredValue: PrivateConstructorBase(), Continuation<Any?> {

    var next: Continuation<Any?>? = null
    var value: Any? = null
    var result: TokenReadCoroutine? = null
    var signal: Unit? = null

    override fun resumeWith(outcome: Result<Any?>) {
        next = null
        value = outcome
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
