package app.core;

/**
 * Outcome of one connect attempt (OkHttp's RoutePlanner.ConnectResult, written from its callers):
 * the plan, the plan to try next, and the failure; success has neither.
 */
public final class JobResult {
    public final Cancellable2 plan;
    public final Cancellable2 nextPlan;
    public final Throwable throwable;

    /** As the callers build it: the next plan is left out (null); defaults is the defaults mask. */
    public JobResult(Cancellable2 plan, Throwable throwable, int defaults) {
        this.plan = plan;
        this.nextPlan = null;
        this.throwable = throwable;
    }
}
