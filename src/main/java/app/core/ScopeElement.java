/*
 * Coroutine context element carrying one mutable state object, read with getState and replaced
 * with setState.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public interface ScopeElement extends CoroutineContext.Element {
   Object getState();

   void setState(Object state);
}
