/*
 * Holds the Android main-thread RxJava scheduler, fetched once when the class is initialized.
 */
package app.core;

public abstract class SchedulerHolder {

    public static final io.reactivex.Scheduler scheduler;

    static {
        try {
            io.reactivex.Scheduler source = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
            // A null source fails class initialization. Any error is rethrown through
            // Exceptions.
            if(source == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }

            scheduler = source;
        }
        catch(Throwable e) {
            // Exceptions.propagate rethrows unchecked errors as they are and wraps checked ones in
            // a RuntimeException, so class initialization fails.
            throw io.reactivex.exceptions.Exceptions.propagate(e);
        }
    }

    public SchedulerHolder() {
        super();
    }
}
