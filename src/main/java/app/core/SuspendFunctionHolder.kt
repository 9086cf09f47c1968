/*
 * Suspend extension shims: each ignores its extra arguments and delegates to emit or
 * readFileSuspend.
 */
package app.core

public suspend fun CardReaderSource.emitOnFailure(scope: Transformer3, cause: Throwable) {
    emit()
}

public suspend fun FileReadScope.readOnInvoke(flag: Boolean): Any? = FileReadScope.readFileSuspend(this)
