package app.core;

/**
 * Constraint checks on a WorkSpec, plus a factory for its tracker.
 */
public interface WorkConstraint {
    ConstraintTracker createTracker(Tracker2 tracker);

    boolean isConstrained(WorkSpec workSpec);

    boolean isSatisfied(WorkSpec workSpec);
}
