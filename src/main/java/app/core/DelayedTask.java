/*
 * Runs one of several deferred jobs, chosen by the integer type given at construction, and casts
 * the stored target to whatever that job needs. The jobs dispatch lifecycle events, hand work to
 * an executor, release resources, or stop executors or a handler thread with bounded waits. Any
 * exception, checked ones included, leaves run() as it was thrown.
 */
package app.core;

import android.os.HandlerThread;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class DelayedTask implements Runnable{
    public final int type;
    public final Object target;

    public DelayedTask(final int n, final Object target){
        this.type = n;
        this.target = target;
    }

    @Override
    public final void run(){
        try{
            final int type = this.type;
            TimeUnit timeUnit = TimeUnit.SECONDS;
            Object target = this.target;
            switch(type){
                case 0: {
                    AppLifecycleMonitor monitor = (AppLifecycleMonitor)target;
                    final LifecycleEventSink registry = monitor.registry;
                    // With a resumed count of zero, this marks firstStart and reports ON_PAUSE.
                    if(monitor.resumedCount == 0){
                        monitor.firstStart = true;
                        registry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
                    }
                    if(monitor.startedCount == 0){
                        // ON_STOP is sent only when firstStart is set; if it is still false, the
                        // method returns with no second event.
                        if(!monitor.firstStart){
                            return;
                        }
                        registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
                        monitor.firstResume = true;
                    }
                    return;
                }
                case 1: {
                    SerialTask owner = ((RetryingResolver)target).owner;
                    // The work does not run here; a PendingTask of type 4 is queued on the owner's
                    // executor.
                    owner.executor.execute(new PendingTask(4, owner));
                    return;
                }
                case 2: {
                    ParameterMap baggage = (ParameterMap)((SizeBucketizer)target).parameterMap;
                    // A null map is skipped; otherwise every value is released.
                    if(baggage != null){
                        for(final Releasable releasable : (Collection<Releasable>)baggage.values()){
                            releasable.release();
                        }
                    }
                    return;
                }
                case 3:
                    ((Stoppable)target).stop();
                    return;
                case 4:
                    ((Syncable)target).sync();
                    return;
                case 5: {
                    ArrayList list = (ArrayList)target;
                    int size = list.size();
                    // Every executor is told to stop before any is awaited, so they wind down
                    // together. The second pass then waits up to one second for each, for example
                    // at most about three seconds for three executors.
                    for(int i = 0; i < size; i++){
                        ((ExecutorService)list.get(i)).shutdownNow();
                    }

                    int size2 = list.size();
                    for(int i = 0; i < size2; i++){
                        ((ExecutorService)list.get(i)).awaitTermination(1L, timeUnit);
                    }
                    return;
                }
                case 6: {
                    final HandlerThread thread = (HandlerThread)target;
                    // join waits at most 1000 ms, so the thread may still be alive when this
                    // returns.
                    thread.quit();
                    thread.join(1000L);
                    return;
                }
                case 7: {
                    final ExecutorService executorService = (ExecutorService)target;
                    executorService.shutdownNow();
                    // The boolean result of the one-second wait is ignored.
                    executorService.awaitTermination(1L, timeUnit);
                    return;
                }
                default: {
                    // Any type other than 0 to 7 ends up here, so the target must then be a
                    // WorkInitializer.
                    WorkInitializer initializer = (WorkInitializer)target;
                    initializer.instanceof_.protected_(new TaskDispatcher(6, initializer));
                    return;
                }
            }
        }catch(Throwable thrown){
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions (e.g. from join or awaitTermination) through run() unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T{
        throw (T)thrown;
    }
}
