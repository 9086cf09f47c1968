/*
 * Abstract coroutine context element whose shared KEY is a MultiSourceAdapter built with argument
 * 10.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public abstract class ContextElement implements CoroutineContext.Element {
    public static final MultiSourceAdapter KEY = new MultiSourceAdapter(10);
}
