/*
 * Layout run for a guideline widget. setupDependencies anchors its start node to the parent's
 * start or end on the matching axis and makes the widget's own start and end follow it. link sets
 * the position from the ratio, and applyDimension copies the resolved value into the widget's x or
 * y.
 */
package app.core;

public final class GuidelineRun extends ConstraintWidgetRun {
    @Override // app.core.ConstraintWidgetRun
    public final void link(Linkable linkable) {
        DependencyNode dependencyNode = this.start;
        // This acts only when the start node is already resolved and not invalid. The value
        // becomes the first target's value times the ratio, rounded half up: target 1000 with
        // ratio 0.25 gives (int)(250 + 0.5) = 250.
        if (dependencyNode.resolved && !dependencyNode.invalid) {
            DependencyNode target = (DependencyNode) dependencyNode.targets.get(0);
            Guideline guideline = (Guideline) this.widget;
            dependencyNode.resolveWithValue((int) ((target.value * guideline.ratio) + 0.5f));
        }
    }

    @Override // app.core.ConstraintWidgetRun
    public final void setupDependencies() {
        ConstraintWidget constraintWidget = this.widget;
        Guideline guideline = (Guideline) constraintWidget;
        int relativeBegin = guideline.relativeBegin;
        int relativeEnd = guideline.relativeEnd;
        int orientation = guideline.orientation;
        DependencyNode dependencyNode = this.start;
        // Orientation 1 uses the horizontal runs and later sets mX; any other value takes the
        // vertical path below.
        if (orientation == 1) {
            // A value of -1 means unset, and relativeBegin takes priority when both values are
            // set.
            if (relativeBegin != -1) {
                dependencyNode.targets.add(constraintWidget.mParent.horizontalRun.start);
                this.widget.mParent.horizontalRun.start.dependents.add(dependencyNode);
                dependencyNode.offset = relativeBegin;
            } else if (relativeEnd != -1) {
                dependencyNode.targets.add(constraintWidget.mParent.horizontalRun.end);
                this.widget.mParent.horizontalRun.end.dependents.add(dependencyNode);
                // The offset is negated so the position counts back from the parent's end:
                // relativeEnd 20 places it 20 before that end.
                dependencyNode.offset = -relativeEnd;
            } else {
                // With neither value set, the node is marked fixed and targets the parent's end,
                // which is the node link reads as targets.get(0).
                dependencyNode.fixed = true;
                dependencyNode.targets.add(constraintWidget.mParent.horizontalRun.end);
                this.widget.mParent.horizontalRun.end.dependents.add(dependencyNode);
            }
            // The widget's own start and end depend on this start node, so both follow the
            // guideline's position.
            addTarget(this.widget.horizontalRun.start);
            addTarget(this.widget.horizontalRun.end);
            return;
        }
        if (relativeBegin != -1) {
            dependencyNode.targets.add(constraintWidget.mParent.verticalRun.start);
            this.widget.mParent.verticalRun.start.dependents.add(dependencyNode);
            dependencyNode.offset = relativeBegin;
        } else if (relativeEnd != -1) {
            dependencyNode.targets.add(constraintWidget.mParent.verticalRun.end);
            this.widget.mParent.verticalRun.end.dependents.add(dependencyNode);
            dependencyNode.offset = -relativeEnd;
        } else {
            dependencyNode.fixed = true;
            dependencyNode.targets.add(constraintWidget.mParent.verticalRun.end);
            this.widget.mParent.verticalRun.end.dependents.add(dependencyNode);
        }
        addTarget(this.widget.verticalRun.start);
        addTarget(this.widget.verticalRun.end);
    }

    @Override // app.core.ConstraintWidgetRun
    public final void applyDimension() {
        ConstraintWidget constraintWidget = this.widget;
        if (((Guideline) constraintWidget).orientation == 1) {
            constraintWidget.mX = this.start.value;
        } else {
            constraintWidget.mY = this.start.value;
        }
    }

    @Override // app.core.ConstraintWidgetRun
    public final void resolve() {
        this.start.resolve();
    }

    /**
     * This links both directions: the start node records the node as a dependent, and the node
     * lists start as a target.
     */
    public final void addTarget(DependencyNode dependencyNode) {
        DependencyNode start = this.start;
        start.dependents.add(dependencyNode);
        dependencyNode.targets.add(start);
    }

    @Override // app.core.ConstraintWidgetRun
    public final boolean isDependent() {
        return false;
    }

    public GuidelineRun(ConstraintWidget widget) {
        super(widget);
    }
}
