/*
 * Dependency node whose orientation follows the kind of widget run it belongs to, and which
 * resolves at most once.
 */
package app.core;

import java.util.ArrayList;

public class OrientedConstraint extends DependencyNode {
    public int resultCode;

    public OrientedConstraint(ConstraintWidgetRun widgetRun) {
        super(widgetRun);
        // Horizontal runs give the horizontal dimension; every other run type is treated as
        // vertical.
        if (widgetRun instanceof HorizontalRun) {
            this.orientation = Orientation.HORIZONTAL_DIMENSION;
        } else {
            this.orientation = Orientation.VERTICAL_DIMENSION;
        }
    }

    @Override
    public final void dispatchChange(int instance) {
        // Later calls are ignored once resolved, so the first value wins and dependents are linked
        // a single time.
        if (!this.resolved) {
            this.resolved = true;
            this.value = instance;
            ArrayList arrayList = this.dependents;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                DependencyListener listener = (DependencyListener) arrayList.get(i);
                listener.link(listener);
            }
        }
    }
}
