/*
 * Base for work constraints that are met only when the work spec is constrained and the current
 * value loaded from the shared observable source passes the subclass's accepts check.
 */
package app.core;

public abstract class BaseConstraintController implements WorkConstraint {
    public final ObservableState source;

    public abstract int getIndex();

    public abstract boolean accepts(Object value);

    public BaseConstraintController(ObservableState propertySource) {
        // Calling getClass() only forces a NullPointerException for a null source before it is
        // stored.
        propertySource.getClass();
        this.source = propertySource;
    }

    @Override // app.core.WorkConstraint
    public final ConstraintTracker createTracker(Tracker2 identifiedCallback) {
        identifiedCallback.getClass();
        return CoroutineSwitch.toFlow(new CoroutineTask(this, null, 1));
    }

    @Override // app.core.WorkConstraint
    public final boolean isSatisfied(WorkSpec workSpec) {
        return isConstrained(workSpec) && accepts(this.source.loadValue());
    }
}
