package app.core;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerWorker extends ScheduledDispatcher
{
    public final Handler handler;
    public volatile boolean disposed;

    public HandlerWorker(Handler handler)
    {
        this.handler = handler;
    }

    @Override
    public Disposable schedule(Runnable run, TimeUnit unit)
    {
        if (TimeUnit.NANOSECONDS == null)
        {
            ErrorUtils.failNullPointer("unit == null");
            return null;
        }

        // Once disposed, nothing is posted and a no-op handle comes back.
        if (disposed)
        {
            return NoOpDisposable.INSTANCE;
        }

        HandlerDisposable scheduled = new HandlerDisposable(handler, run);

        Message message = Message.obtain(handler, scheduled);
        // This token lets dispose() drop every pending message of this worker in one call.
        message.obj = this; // Used as token for batch disposal of this worker's runnables.

        handler.sendMessageDelayed(message, 0L);

        // Re-check disposed state for removing in case we were racing a call to dispose().
        if (disposed)
        {
            handler.removeCallbacks(scheduled);
            return NoOpDisposable.INSTANCE;
        }

        return scheduled;
    }

    @Override
    public void dispose()
    {
        // The flag is set before removal, so a racing schedule() either sees it or has its message
        // removed by token.
        disposed = true;
        handler.removeCallbacksAndMessages(this);
    }
}
