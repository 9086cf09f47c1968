package app.core;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlin.coroutines.CoroutineContext;

/**
 * A flow that can be combined with a coroutine context, a buffer capacity and an overflow strategy.
 */
public interface ContextualDispatcher extends Handler2 {

    /**
     * @param context          the coroutine context to use
     * @param capacity         the buffer capacity
     * @param onBufferOverflow the strategy when the buffer is full
     */
    Handler2 withContext(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);
}
