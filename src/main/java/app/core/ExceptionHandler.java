/*
 * Coroutine context element receiving an error and its context; implementations may throw
 * reflective-call exceptions.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;

import kotlin.coroutines.CoroutineContext;

public interface ExceptionHandler extends CoroutineContext.Element {
    void handleException(Throwable error, CoroutineContext coroutineContext) throws IllegalAccessException, InvocationTargetException;
}
