/*
 * Runs a three-argument suspend function as a state machine that reads one element from the
 * owner's reader, choosing the path from the next token type. Calling invoke builds a fresh
 * instance bound to the same owner, stores the scope and runs invokeSuspend with Unit. If
 * readElement suspends, the later resume enters label 1 with the element as its result.
 */
package app.core

import kotlin.Unit

class TokenReadCoroutine(@JvmField val owner: AlertDialogBuilder, completion: Continuation<Any?>?) : BaseContinuation(3, completion),
    SuspendFunction3<PrivateConstructorBase, Unit, Continuation<Any?>?, Any?> {
    // 0 starts reading; 1 resumes after readElement suspended.
    @JvmField
    var label: Int = 0
    @JvmField
    var scope: PrivateConstructorBase? = null

    /**
     * A new instance is created on each call, so every run starts at label 0 with its own scope.
     */
    override fun invoke(scope: PrivateConstructorBase, unit: Unit, continuation: Continuation<Any?>?): Any? {
        val coroutine = TokenReadCoroutine(owner, continuation)
        coroutine.scope = scope
        return coroutine.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val reader = owner.reader
        // The scope is read into a local before the field is cleared below, so readElement still
        // receives it.
        val token = this.scope
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                ImageUtils.throwIfFailed(result)
                val tokenType = reader.peekTokenType()
                if (tokenType == 1.toByte()) {
                    return owner.makeBoolean(true)
                }
                if (tokenType == 0.toByte()) {
                    return owner.makeBoolean(false)
                }
                if (tokenType == 6.toByte()) {
                    // The label moves to 1 before the call so a resume lands in the second branch,
                    // and the scope field is cleared while suspended.
                    this.scope = null
                    this.label = 1
                    val element = owner.readElement(token, this)
                    // When readElement finishes without suspending, its result is returned at once
                    // and label 1 is never used.
                    if (element == suspended) {
                        return suspended
                    }
                    return element as SerializableBase?
                } else if (tokenType == 8.toByte()) {
                    return owner.endOfInput()
                } else {
                    JsonReader2.fail(reader, "Can't begin reading element, unexpected token", 0, null, 6)
                    throw NullPointerException()
                }
            }
            1 -> {
                // The resume value passes through throwIfFailed before it is cast as the element.
                ImageUtils.throwIfFailed(result)
                return result as SerializableBase?
            }
            else -> {
                Preconditions2.failIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
