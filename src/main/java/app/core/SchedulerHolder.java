package app.core;

public abstract class SchedulerHolder {

    public static final MainThreadScheduler scheduler;

    static {
        try {
            MainThreadScheduler source = SchedulerSource.scheduler;
            // A null source fails class initialization. Any error is rethrown through
            // ExceptionHelper.
            if(source == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }

            scheduler = source;
        }
        catch(Throwable e) {
            throw ExceptionHelper.propagate(e);
        }
    }

    public SchedulerHolder() {
        super();
    }
}
