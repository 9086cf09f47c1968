/*
 * Adds no behaviour to OrientedConstraint; it only forwards the widget run.
 */
package app.core;

public final class ForwardingWrapper extends OrientedConstraint {
    public ForwardingWrapper(ConstraintWidgetRun constraintWidgetRun) {
        super(constraintWidgetRun);
    }
}
