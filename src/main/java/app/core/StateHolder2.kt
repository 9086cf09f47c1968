/*
 * Waits on a shared state, then wraps it in a handle.
 */
package app.core

class StateHolder2()
{
    val state = SharedState()

    suspend fun awaitState(): StateHandle
    {
        val current = state
        current.await()
        return StateHandle(current)
    }
}
