/*
 * Places a zero-size barrier at the outermost edge of a group of referenced widgets: the smallest
 * left (direction 0), largest right (1), smallest top (2) or largest bottom (3).
 * computeBarrierPosition finds that edge directly once every counted widget is resolved on the
 * barrier's axis, and then sets the resolved flag. addToSolver reads and clears that flag, pinning
 * the barrier to the computed position; otherwise it feeds inequality and equality rows to the
 * LinearSystem. addDependents registers the referenced widgets in a WidgetGroup for dependency
 * walks.
 */
package app.core;

import java.util.ArrayList;

public final class BarrierHelper2 extends ConstraintWidget {
    /**
     * When true every referenced widget counts toward the barrier; when false only those whose
     * allowedInBarrier returns true are counted.
     */
    public boolean allowsGoneWidgets;
    /**
     * Offset added to the extreme edge, both in the direct computation and in every solver row
     * built for a widget.
     */
    public int margin = 0;
    /**
     * Set by computeBarrierPosition and cleared by addToSolver after it pins the position, so a
     * direct resolution applies to one solve only.
     */
    public boolean resolved = false;
    /**
     * Only the first widgetCount entries are read; slots past it are ignored everywhere.
     */
    public ConstraintWidget[] widgets;
    public int widgetCount;
    /**
     * 0 left, 1 right, 2 top, 3 bottom; it also indexes mListAnchors. Other values make
     * addToSolver return right after creating anchor variables.
     */
    public int direction;

    public final void addDependents(int orientation, ArrayList dependencyLists, WidgetGroup group) {
        // Every widget is added to the group, skipping ones already present, before any dependency
        // walk starts, so each walk already sees the whole barrier set as members.
        for (int i = 0; i < this.widgetCount; i++) {
            ConstraintWidget widget = this.widgets[i];
            ArrayList groupWidgets = group.widgets;
            if (!groupWidgets.contains(widget)) {
                groupWidgets.add(widget);
            }
        }
        for (int i = 0; i < this.widgetCount; i++) {
            Delay.addDependents(this.widgets[i], orientation, dependencyLists, group);
        }
    }

    /**
     * Returns false while any counted widget is unresolved on the barrier's axis, or when there
     * are no widgets; otherwise it writes the final position to both edges and returns true.
     */
    public final boolean computeBarrierPosition() {
        boolean positionSet;
        boolean allResolved = true;
        int index = 0;
        // Each pass inspects one widget; once index reaches count, the else branches either
        // compute the position or give up.
        while (true) {
            int count = this.widgetCount;
            positionSet = false;
            if (index < count) {
                ConstraintWidget widget = this.widgets[index];
                if (this.allowsGoneWidgets || widget.allowedInBarrier()) {
                    int type = this.direction;
                    if (type == 0 || type == 1) {
                        if (!widget.isResolvedHorizontally()) {
                            allResolved = false;
                        }
                    }
                    type = this.direction;
                    if ((type == 2 || type == 3) && !widget.isResolvedVertically()) {
                        allResolved = false;
                    }
                }
                index++;
            } else if (allResolved && count > 0) {
                int position = 0;
                for (int i = 0; i < this.widgetCount; i++) {
                    ConstraintWidget widget = this.widgets[i];
                    if (this.allowsGoneWidgets || widget.allowedInBarrier()) {
                        // The first counted widget seeds position so the min or max never compares
                        // against the initial 0; e.g. direction 0 with lefts 30, 12 and 45 yields
                        // 12, and a margin of 8 puts the barrier at 20.
                        if (!positionSet) {
                            int type = this.direction;
                            if (type == 0) {
                                position = widget.getAnchor(AnchorType.LEFT).getFinalValue();
                            } else if (type == 1) {
                                position = widget.getAnchor(AnchorType.RIGHT).getFinalValue();
                            } else if (type == 2) {
                                position = widget.getAnchor(AnchorType.TOP).getFinalValue();
                            } else if (type == 3) {
                                position = widget.getAnchor(AnchorType.BOTTOM).getFinalValue();
                            }
                            positionSet = true;
                        }
                        int type = this.direction;
                        if (type == 0) {
                            position = Math.min(position, widget.getAnchor(AnchorType.LEFT).getFinalValue());
                        } else if (type == 1) {
                            position = Math.max(position, widget.getAnchor(AnchorType.RIGHT).getFinalValue());
                        } else if (type == 2) {
                            position = Math.min(position, widget.getAnchor(AnchorType.TOP).getFinalValue());
                        } else if (type == 3) {
                            position = Math.max(position, widget.getAnchor(AnchorType.BOTTOM).getFinalValue());
                        }
                    }
                }
                // If no widget is counted, position stays 0 and the barrier lands at the margin
                // itself.
                int barrierPosition = position + this.margin;
                int type = this.direction;
                // Both final edges get the same value, which gives the barrier zero size on its
                // axis.
                if (type != 0 && type != 1) {
                    setFinalVertical(barrierPosition, barrierPosition);
                } else {
                    setFinalHorizontal(barrierPosition, barrierPosition);
                }
                this.resolved = true;
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Maps directions 0 and 1 to 0 (horizontal), 2 and 3 to 1 (vertical), and anything else to -1.
     */
    public final int getOrientation() {
        int type = this.direction;
        if (type != 0 && type != 1) {
            if (type != 2 && type != 3) {
                return -1;
            }
            return 1;
        }
        return 0;
    }

    @Override
    public final boolean isResolvedVertically() {
        // Both axes report the same flag, so a left or right barrier also reads as vertically
        // resolved once computed.
        return this.resolved;
    }

    @Override
    public final boolean isResolvedHorizontally() {
        return this.resolved;
    }

    @Override
    public final boolean allowedInBarrier() {
        return true;
    }

    @Override
    public final void addToSolver(LinearSystem linearSystem, boolean flag) {
        ConstraintAnchor left = this.mLeft;
        ConstraintAnchor top = this.mTop;
        ConstraintAnchor right = this.mRight;
        ConstraintAnchor bottom = this.mBottom;
        ConstraintAnchor[] anchors = this.mListAnchors;
        // Slots are filled so that index 0 to 3 matches direction (left, right, top, bottom),
        // letting position below pick the barrier's own edge.
        anchors[0] = left;
        anchors[2] = top;
        anchors[1] = right;
        anchors[3] = bottom;
        // Every anchor in the list gets a fresh solver variable before the direction check, so
        // even an invalid direction leaves variables in place.
        for (int i = 0; i < anchors.length; i++) {
            ConstraintAnchor anchor = anchors[i];
            anchor.mSolverVariable = linearSystem.createObjectVariable(anchor);
        }
        int type = this.direction;
        if (type < 0 || type >= 4) {
            return;
        }
        ConstraintAnchor position = anchors[type];
        // Tries the direct route first; if it succeeds, the branch below pins to mX or mY instead
        // of building per-widget rows.
        if (!this.resolved) {
            computeBarrierPosition();
        }
        if (this.resolved) {
            // Clearing the flag makes the next solve recompute instead of reusing a stale
            // position.
            this.resolved = false;
            int resolvedType = this.direction;
            if (resolvedType == 0 || resolvedType == 1) {
                linearSystem.addEquality(left.mSolverVariable, this.mX);
                linearSystem.addEquality(right.mSolverVariable, this.mX);
                return;
            } else if (resolvedType == 2 || resolvedType == 3) {
                linearSystem.addEquality(top.mSolverVariable, this.mY);
                linearSystem.addEquality(bottom.mSolverVariable, this.mY);
                return;
            } else {
                return;
            }
        }
        // Looks for any counted widget that stretches on the barrier's axis (MATCH_CONSTRAINT with
        // both opposing sides attached); the first one found stops the scan.
        boolean hasMatchConstraint = false;
        int index = 0;
        while (true) {
            if (index >= this.widgetCount) {
                break;
            }
            ConstraintWidget widget = this.widgets[index];
            if (this.allowsGoneWidgets || widget.allowedInBarrier()) {
                int widgetType = this.direction;
                if (widgetType != 0 && widgetType != 1) {
                    if ((widgetType == 2 || widgetType == 3) && widget.mListDimensionBehaviors[1] == DimensionBehaviour.MATCH_CONSTRAINT && widget.mTop.mTarget != null && widget.mBottom.mTarget != null) {
                        hasMatchConstraint = true;
                        break;
                    }
                } else if (widget.mListDimensionBehaviors[0] == DimensionBehaviour.MATCH_CONSTRAINT && widget.mLeft.mTarget != null && widget.mRight.mTarget != null) {
                    hasMatchConstraint = true;
                    break;
                }
            }
            index++;
        }
        boolean horizontalConnected = left.isConnected() || right.isConnected();
        boolean verticalConnected = top.isConnected() || bottom.isConnected();
        // A connected barrier without match-constraint widgets binds its references more strongly
        int strength = (hasMatchConstraint || !((this.direction == 0 && horizontalConnected) || ((this.direction == 2 && verticalConnected) || ((this.direction == 1 && horizontalConnected) || (this.direction == 3 && verticalConnected))))) ? 4 : 5;
        for (int i = 0; i < this.widgetCount; i++) {
            ConstraintWidget widget = this.widgets[i];
            if (this.allowsGoneWidgets || widget.allowedInBarrier()) {
                // Each counted widget's edge on the barrier side gets a new variable, replacing
                // whatever mSolverVariable it held.
                SortableItem variable = linearSystem.createObjectVariable(widget.mListAnchors[this.direction]);
                ConstraintAnchor[] widgetAnchors = widget.mListAnchors;
                int side = this.direction;
                ConstraintAnchor anchor = widgetAnchors[side];
                anchor.mSolverVariable = variable;
                ConstraintAnchor target = anchor.mTarget;
                // The widget's own margin counts only when that anchor is attached to this
                // barrier; otherwise it is 0.
                int anchorMargin = target != null && target.mOwner == this ? anchor.mMargin : 0;
                // Left and top barriers get a lower-than row and right and bottom barriers a
                // greater-than row between the barrier variable and the widget edge, offset by
                // margin minus or plus the anchor margin, each with a zero-strength slack.
                if (side == 0 || side == 2) {
                    ArrayRow row = linearSystem.createRow();
                    SortableItem slack = linearSystem.createSlackVariable();
                    slack.strength = 0;
                    row.createRowLowerThan(position.mSolverVariable, variable, slack, this.margin - anchorMargin);
                    linearSystem.addConstraint(row);
                } else {
                    ArrayRow row = linearSystem.createRow();
                    SortableItem slack = linearSystem.createSlackVariable();
                    slack.strength = 0;
                    row.createRowGreaterThan(position.mSolverVariable, variable, slack, this.margin + anchorMargin);
                    linearSystem.addConstraint(row);
                }
                // This equality then pulls the barrier onto the edge at the strength chosen above,
                // while the row just added bounds it.
                linearSystem.addEquality(position.mSolverVariable, variable, this.margin + anchorMargin, strength);
            }
        }
        // The barrier's two edges on its axis are tied together at strength 8, keeping it
        // zero-sized, then pulled toward the parent's opposite edge at strength 4 and its matching
        // edge at strength 0; mParent must be set here.
        int barrierType = this.direction;
        if (barrierType == 0) {
            linearSystem.addEquality(right.mSolverVariable, left.mSolverVariable, 0, 8);
            linearSystem.addEquality(left.mSolverVariable, this.mParent.mRight.mSolverVariable, 0, 4);
            linearSystem.addEquality(left.mSolverVariable, this.mParent.mLeft.mSolverVariable, 0, 0);
        } else if (barrierType == 1) {
            linearSystem.addEquality(left.mSolverVariable, right.mSolverVariable, 0, 8);
            linearSystem.addEquality(left.mSolverVariable, this.mParent.mLeft.mSolverVariable, 0, 4);
            linearSystem.addEquality(left.mSolverVariable, this.mParent.mRight.mSolverVariable, 0, 0);
        } else if (barrierType == 2) {
            linearSystem.addEquality(bottom.mSolverVariable, top.mSolverVariable, 0, 8);
            linearSystem.addEquality(top.mSolverVariable, this.mParent.mBottom.mSolverVariable, 0, 4);
            linearSystem.addEquality(top.mSolverVariable, this.mParent.mTop.mSolverVariable, 0, 0);
        } else {
            if (barrierType != 3) {
                return;
            }
            linearSystem.addEquality(top.mSolverVariable, bottom.mSolverVariable, 0, 8);
            linearSystem.addEquality(top.mSolverVariable, this.mParent.mTop.mSolverVariable, 0, 4);
            linearSystem.addEquality(top.mSolverVariable, this.mParent.mBottom.mSolverVariable, 0, 0);
        }
    }

    @Override
    public final String toString() {
        // Builds text such as "[Barrier] name {a, b}" from the debug names of the first
        // widgetCount widgets.
        String text = StringUtils.appendToString(new StringBuilder("[Barrier] "), this.mDebugName, " {");
        for (int i = 0; i < this.widgetCount; i++) {
            ConstraintWidget widget = this.widgets[i];
            if (i > 0) {
                text = text.concat(", ");
            }
            text = new StringBuilder(text).append(widget.mDebugName).toString();
        }
        return text.concat("}");
    }
}
