/*
 * Cancellation listener that, on any reported error, even null, disposes the handle of every held
 * handler in array order.
 */
package app.core

class DisposeHandlersOnCancel(val handlers: Array<HandlerNode>) : CancelListener
{
    override fun reportError(error: Throwable?) 
    {
        disposeAll()
    }

    fun disposeAll()
    {
        for (handler in handlers)
        {
            handler.handle.dispose()
        }
    }
    
    override fun toString(): String 
    {
        return "DisposeHandlersOnCancel[$handlers]"
    }
}
