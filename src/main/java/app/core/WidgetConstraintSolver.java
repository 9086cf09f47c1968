/*
 * Sizes the children of a widget container and organizes the dependency runs between them.
 * resolveWidgetSizes measures each child whose size follows from its own behaviours, its parent's
 * size, a ratio or a percent. buildGroups creates and applies runs, then collectGroupMembers and
 * addToGroup split them into connected CriticalPath groups. applyMatchConstraints measures
 * children whose run dimensions have since been resolved, and computeBarrierSize, which needs
 * groups from buildGroups, returns the largest size any group needs. Every measurement passes
 * through setWidgetMeasure, which reuses one MeasureRequest.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class WidgetConstraintSolver {
    /**
     * Container whose children applyMatchConstraints walks; buildGroups seeds grouping from its
     * two runs, and addToGroup never puts those runs into a group.
     */
    public WidgetContainer layout;
    /**
     * Runs rebuilt by buildGroups: the source layout's two runs first, then per-child, guide and
     * barrier runs, and the deduplicated chain runs last.
     */
    public ArrayList widgetList;
    /**
     * CriticalPath groups filled by buildGroups; computeBarrierSize reads them, so it reflects
     * only the last rebuild.
     */
    public ArrayList chainGroups;
    public WidgetMeasurer measurer;
    /**
     * One request object reused by every setWidgetMeasure call; its fields are overwritten each
     * time and its results read back immediately.
     */
    public MeasureRequest measure;

    /**
     * Container whose children and own runs buildGroups turns into widgetList.
     */
    public WidgetContainer sourceLayout;
    /**
     * Set to false when buildGroups finishes.
     */
    public boolean needsRebuild;
    public boolean changed;

    /**
     * Single pass that measures each child whose size does not depend on constraint solving, marks
     * it measured and resolves both run dimensions. Children that need solving stay unmeasured,
     * some with only a wrapValue recorded on a run dimension.
     */
    public final void resolveWidgetSizes(WidgetContainer layout) {
        Iterator it = layout.children.iterator();
        // Parent behaviours are consulted only for percent sizes, which need a known parent
        // dimension.
        DimensionBehaviour[] dimensionBehaviours = layout.dimensionBehaviours;

        // The outer loop runs once: each continue resumes the inner loop with the next child, and
        // the return ends the pass after the last child.
        while (true) {
            while (it.hasNext()) {
                Widget widget = (Widget) it.next();
                DimensionBehaviour[] widgetBehaviours = widget.dimensionBehaviours;
                Anchor[] constraintAnchors = widget.anchors;
                Anchor dimensionChooser = widget.bottom;
                Anchor topAnchor = widget.top;
                Anchor rightAnchor = widget.right;
                Anchor leftAnchor = widget.left;
                DimensionBehaviour horizontalBehaviour = widgetBehaviours[0];
                DimensionBehaviour verticalBehaviour = widgetBehaviours[1];
                int horizontalMatchType;
                int verticalMatchType;
                // Visibility 8 children are marked measured without a measure call, so later
                // passes skip them.
                if (widget.visibility == 8) {
                    widget.measured = true;
                } else {
                    float resWidth = widget.percentWidth;
                    // A MATCH_CONSTRAINT width with a percent below 1 switches the widget to match
                    // type 2, the percent mode handled below; a percent of 1 or more leaves the
                    // type alone.
                    if (resWidth < 1.0F && horizontalBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
                        widget.matchConstraintDefaultWidth = 2;
                    }

                    float resHeight = widget.percentHeight;
                    if (resHeight < 1.0F && verticalBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
                        widget.matchConstraintDefaultHeight = 2;
                    }

                    // With a positive ratio, a MATCH_CONSTRAINT side beside a WRAP_CONTENT or
                    // FIXED side gets type 3 and is later derived from the other side. If both
                    // sides are MATCH_CONSTRAINT, type 3 replaces only a type of 0, so an explicit
                    // 1 or 2 is kept.
                    if (widget.dimensionRatio > 0.0F) {
                        if (horizontalBehaviour == DimensionBehaviour.MATCH_CONSTRAINT && (verticalBehaviour == DimensionBehaviour.WRAP_CONTENT || verticalBehaviour == DimensionBehaviour.FIXED)) {
                            widget.matchConstraintDefaultWidth = 3;
                        } else if (verticalBehaviour == DimensionBehaviour.MATCH_CONSTRAINT && (horizontalBehaviour == DimensionBehaviour.WRAP_CONTENT || horizontalBehaviour == DimensionBehaviour.FIXED)) {
                            widget.matchConstraintDefaultHeight = 3;
                        } else if (horizontalBehaviour == DimensionBehaviour.MATCH_CONSTRAINT && verticalBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
                            if (widget.matchConstraintDefaultWidth == 0) {
                                widget.matchConstraintDefaultWidth = 3;
                            }

                            if (widget.matchConstraintDefaultHeight == 0) {
                                widget.matchConstraintDefaultHeight = 3;
                            }
                        }
                    }

                    // Wrap mode (type 1) needs both horizontal anchors connected; with either
                    // target missing, the local behaviour becomes WRAP_CONTENT. That value is what
                    // the horizontal run records below, and this method does not write it back to
                    // the widget's behaviour array.
                    if (horizontalBehaviour == DimensionBehaviour.MATCH_CONSTRAINT && widget.matchConstraintDefaultWidth == 1 && (leftAnchor.target == null || rightAnchor.target == null)) {
                        horizontalBehaviour = DimensionBehaviour.WRAP_CONTENT;
                    }

                    if (verticalBehaviour == DimensionBehaviour.MATCH_CONSTRAINT && widget.matchConstraintDefaultHeight == 1 && (topAnchor.target == null || dimensionChooser.target == null)) {
                        verticalBehaviour = DimensionBehaviour.WRAP_CONTENT;
                    }

                    // Runs receive the adjusted behaviours and match types, so later passes see
                    // the decisions made here.
                    WidgetRun run = widget.horizontalRun;
                    run.dimensionBehaviour = horizontalBehaviour;
                    horizontalMatchType = widget.matchConstraintDefaultWidth;
                    run.matchConstraintsType = horizontalMatchType;
                    run = widget.verticalRun;
                    run.dimensionBehaviour = verticalBehaviour;
                    verticalMatchType = widget.matchConstraintDefaultHeight;
                    run.matchConstraintsType = verticalMatchType;
                    // Neither side depends on constraints, so both are measured right away.
                    if ((horizontalBehaviour == DimensionBehaviour.MATCH_PARENT || horizontalBehaviour == DimensionBehaviour.FIXED || horizontalBehaviour == DimensionBehaviour.WRAP_CONTENT) && (verticalBehaviour == DimensionBehaviour.MATCH_PARENT || verticalBehaviour == DimensionBehaviour.FIXED || verticalBehaviour == DimensionBehaviour.WRAP_CONTENT)) {
                        int resWidth1 = widget.getWidth();
                        // MATCH_PARENT becomes a FIXED size of the parent width minus both
                        // margins, e.g. 400 - 16 - 24 = 360.
                        if (horizontalBehaviour == DimensionBehaviour.MATCH_PARENT) {
                            resWidth1 = layout.getWidth() - leftAnchor.margin - rightAnchor.margin;
                            horizontalBehaviour = DimensionBehaviour.FIXED;
                        }

                        int resHeight1 = widget.getHeight();
                        if (verticalBehaviour == DimensionBehaviour.MATCH_PARENT) {
                            resHeight1 = layout.getHeight() - topAnchor.margin - dimensionChooser.margin;
                            verticalBehaviour = DimensionBehaviour.FIXED;
                        }

                        // Runs are resolved with the sizes the measurer actually produced, which
                        // may differ from the requested ones.
                        this.setWidgetMeasure(widget, horizontalBehaviour, resWidth1, verticalBehaviour, resHeight1);
                        widget.horizontalRun.dimension.resolve(widget.getWidth());
                        widget.verticalRun.dimension.resolve(widget.getHeight());
                        widget.measured = true;
                    } else {
                        // Width depends on constraints while height does not.
                        if (horizontalBehaviour == DimensionBehaviour.MATCH_CONSTRAINT && (verticalBehaviour == DimensionBehaviour.WRAP_CONTENT || verticalBehaviour == DimensionBehaviour.FIXED)) {
                            // Ratio mode needs the height first: a WRAP_CONTENT height is
                            // measured, while a FIXED height uses the widget's current height.
                            // Width is height times ratio, rounded half up, e.g. (int)(99 * 0.5 +
                            // 0.5) = 50.
                            if (horizontalMatchType == 3) {
                                if (verticalBehaviour == DimensionBehaviour.WRAP_CONTENT) {
                                    this.setWidgetMeasure(widget, DimensionBehaviour.WRAP_CONTENT, 0, DimensionBehaviour.WRAP_CONTENT, 0);
                                }

                                int height = widget.getHeight();
                                int width = (int) (height * widget.dimensionRatio + 0.5F);
                                this.setWidgetMeasure(widget, DimensionBehaviour.FIXED, width, DimensionBehaviour.FIXED, height);
                                widget.horizontalRun.dimension.resolve(widget.getWidth());
                                widget.verticalRun.dimension.resolve(widget.getHeight());
                                widget.measured = true;
                                continue;
                            }

                            // Wrap mode with both anchors present stores only the wrapped width as
                            // wrapValue; the widget stays unmeasured and its dimensions
                            // unresolved.
                            if (horizontalMatchType == 1) {
                                this.setWidgetMeasure(widget, DimensionBehaviour.WRAP_CONTENT, 0, verticalBehaviour, 0);
                                widget.horizontalRun.dimension.wrapValue = widget.getWidth();
                                continue;
                            }

                            // Percent width resolves only against a FIXED or MATCH_PARENT parent
                            // width, e.g. 0.5 of 375 gives (int)(187.5 + 0.5) = 188. Otherwise
                            // control falls through, and because the later branches need a
                            // MATCH_CONSTRAINT height, the widget stays unmeasured.
                            if (horizontalMatchType == 2) {
                                DimensionBehaviour parentHorizontal = dimensionBehaviours[0];
                                if (parentHorizontal == DimensionBehaviour.FIXED || parentHorizontal == DimensionBehaviour.MATCH_PARENT) {
                                    int width = (int) (resWidth * layout.getWidth() + 0.5F);
                                    this.setWidgetMeasure(widget, DimensionBehaviour.FIXED, width, verticalBehaviour, widget.getHeight());
                                    widget.horizontalRun.dimension.resolve(widget.getWidth());
                                    widget.verticalRun.dimension.resolve(widget.getHeight());
                                    widget.measured = true;
                                    continue;
                                }
                            } else if (constraintAnchors[0].target == null || constraintAnchors[1].target == null) {
                                this.setWidgetMeasure(widget, DimensionBehaviour.WRAP_CONTENT, 0, verticalBehaviour, 0);
                                widget.horizontalRun.dimension.resolve(widget.getWidth());
                                widget.verticalRun.dimension.resolve(widget.getHeight());
                                widget.measured = true;
                                continue;
                            }
                        }

                        // Mirror of the width case, for a constraint-dependent height beside a
                        // WRAP_CONTENT or FIXED width.
                        if (verticalBehaviour == DimensionBehaviour.MATCH_CONSTRAINT && (horizontalBehaviour == DimensionBehaviour.WRAP_CONTENT || horizontalBehaviour == DimensionBehaviour.FIXED)) {
                            if (verticalMatchType == 3) {
                                if (horizontalBehaviour == DimensionBehaviour.WRAP_CONTENT) {
                                    this.setWidgetMeasure(widget, DimensionBehaviour.WRAP_CONTENT, 0, DimensionBehaviour.WRAP_CONTENT, 0);
                                }

                                int width = widget.getWidth();
                                float ratio = widget.dimensionRatio;
                                // A ratio side of -1 inverts the ratio here, unlike the width
                                // case; e.g. width 200, ratio 2 and side -1 give (int)(200 * 0.5 +
                                // 0.5) = 100.
                                if (widget.dimensionRatioSide == -1) {
                                    ratio = 1.0F / ratio;
                                }

                                int height = (int) (width * ratio + 0.5F);
                                this.setWidgetMeasure(widget, DimensionBehaviour.FIXED, width, DimensionBehaviour.FIXED, height);
                                widget.horizontalRun.dimension.resolve(widget.getWidth());
                                widget.verticalRun.dimension.resolve(widget.getHeight());
                                widget.measured = true;
                                continue;
                            }

                            // Wrap mode records only the wrapped height as wrapValue and leaves
                            // the widget unmeasured.
                            if (verticalMatchType == 1) {
                                this.setWidgetMeasure(widget, horizontalBehaviour, 0, DimensionBehaviour.WRAP_CONTENT, 0);
                                widget.verticalRun.dimension.wrapValue = widget.getHeight();
                                continue;
                            }

                            // Percent height resolves only against a FIXED or MATCH_PARENT parent
                            // height, e.g. 0.25 of 640 gives 160.
                            if (verticalMatchType == 2) {
                                DimensionBehaviour parentVertical = dimensionBehaviours[1];
                                if (parentVertical == DimensionBehaviour.FIXED || parentVertical == DimensionBehaviour.MATCH_PARENT) {
                                    int height = (int) (resHeight * layout.getHeight() + 0.5F);
                                    this.setWidgetMeasure(widget, horizontalBehaviour, widget.getWidth(), DimensionBehaviour.FIXED, height);
                                    widget.horizontalRun.dimension.resolve(widget.getWidth());
                                    widget.verticalRun.dimension.resolve(widget.getHeight());
                                    widget.measured = true;
                                    continue;
                                }
                            } else if (constraintAnchors[2].target == null || constraintAnchors[3].target == null) {
                                this.setWidgetMeasure(widget, DimensionBehaviour.WRAP_CONTENT, 0, verticalBehaviour, 0);
                                widget.horizontalRun.dimension.resolve(widget.getWidth());
                                widget.verticalRun.dimension.resolve(widget.getHeight());
                                widget.measured = true;
                                continue;
                            }
                        }

                        // With both sides constraint-dependent, only two cases are handled here;
                        // any other combination, including both sides in ratio mode, leaves the
                        // widget unmeasured.
                        if (horizontalBehaviour == DimensionBehaviour.MATCH_CONSTRAINT && verticalBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
                            // If either side is in wrap mode, both sides are wrapped and recorded
                            // only as wrapValues.
                            if (horizontalMatchType == 1 || verticalMatchType == 1) {
                                this.setWidgetMeasure(widget, DimensionBehaviour.WRAP_CONTENT, 0, DimensionBehaviour.WRAP_CONTENT, 0);
                                widget.horizontalRun.dimension.wrapValue = widget.getWidth();
                                widget.verticalRun.dimension.wrapValue = widget.getHeight();
                            } else if (verticalMatchType == 2 && horizontalMatchType == 2) {
                                DimensionBehaviour key = dimensionBehaviours[0];
                                DimensionBehaviour value = DimensionBehaviour.FIXED;
                                if (key == value && dimensionBehaviours[1] == value) {
                                    this.setWidgetMeasure(widget, value, (int) (resWidth * layout.getWidth() + 0.5F), value, (int) (resHeight * layout.getHeight() + 0.5F));
                                    widget.horizontalRun.dimension.resolve(widget.getWidth());
                                    widget.verticalRun.dimension.resolve(widget.getHeight());
                                    widget.measured = true;
                                }
                            }
                        }
                    }
                }
            }

            return;
        }
    }

    /**
     * Rebuilds widgetList from sourceLayout, clears every run, applies it, then regroups runs
     * starting from layout. On an axis where a child is in a chain, it contributes its ChainRun
     * instead of its own run. A ChainRun is created only when the widget has none yet, and is
     * reused on later rebuilds.
     */
    public final void buildGroups() {
        this.widgetList.clear();
        WidgetContainer parent = this.sourceLayout;
        parent.horizontalRun.clear();
        parent.verticalRun.clear();
        this.widgetList.add(parent.horizontalRun);
        this.widgetList.add(parent.verticalRun);
        Iterator it = parent.children.iterator();
        HashSet set = null;
        while (it.hasNext()) {
            Widget w = (Widget) it.next();
            WidgetRun helper;
            // Guide widgets get one GuideRun carrying their orientation; their own horizontal and
            // vertical runs are cleared but not added.
            if (w instanceof GuideWidget) {
                helper = new GuideRun(w);
                w.horizontalRun.clear();
                w.verticalRun.clear();
                helper.orientation = ((GuideWidget) w).orientation;
                this.widgetList.add(helper);
            } else {
                // A HashSet gathers chain runs so a ChainRun object reached from several children
                // is added once; the set is allocated only when some child is in a chain.
                if (w.isInHorizontalChain()) {
                    if (w.horizontalChainRun == null) {
                        w.horizontalChainRun = new ChainRun(w, 0);
                    }

                    if (set == null) {
                        set = new HashSet();
                    }

                    set.add(w.horizontalChainRun);
                } else {
                    this.widgetList.add(w.horizontalRun);
                }

                if (w.isInVerticalChain()) {
                    if (w.verticalChainRun == null) {
                        w.verticalChainRun = new ChainRun(w, 1);
                    }

                    if (set == null) {
                        set = new HashSet();
                    }

                    set.add(w.verticalChainRun);
                } else {
                    this.widgetList.add(w.verticalRun);
                }

                // Barrier helpers get an extra BarrierRun on top of their regular or chain runs.
                if (w instanceof BarrierHelper2) {
                    this.widgetList.add(new BarrierRun(w));
                }
            }
        }

        // Chain runs are appended after all other runs, in the set's iteration order.
        if (set != null) {
            this.widgetList.addAll(set);
        }

        // All clears finish before the first apply, so no run is cleared after any apply in the
        // same rebuild has started.
        it = this.widgetList.iterator();

        while (it.hasNext()) {
            ((WidgetRun) it.next()).clear();
        }

        // runs of the source layout itself are not applied
        it = this.widgetList.iterator();

        while (it.hasNext()) {
            WidgetRun run = (WidgetRun) it.next();
            if (run.widget == parent) {
                continue;
            }

            run.apply();
        }

        // Groups are rebuilt from scratch, seeded from the layout's horizontal run and then its
        // vertical run.
        this.chainGroups.clear();
        this.collectGroupMembers(this.layout.horizontalRun, 0, this.chainGroups);
        this.collectGroupMembers(this.layout.verticalRun, 1, this.chainGroups);
        this.needsRebuild = false;
    }

    /**
     * Later pass over layout's still-unmeasured children: once the solver has resolved a run
     * dimension, the widget is measured with it, either fixing both sides or fixing one side and
     * wrapping the other.
     */
    public final void applyMatchConstraints() {
        Iterator it = this.layout.children.iterator();

        while (it.hasNext()) {
            Widget widget = (Widget) it.next();
            if (widget.measured) {
                continue;
            }

            DimensionBehaviour[] dimensionBehaviours = widget.dimensionBehaviours;
            DimensionBehaviour horizontalBehaviour = dimensionBehaviours[0];
            DimensionBehaviour verticalBehaviour = dimensionBehaviours[1];
            int horizontalDimension = widget.matchConstraintDefaultWidth;
            int verticalDimension = widget.matchConstraintDefaultHeight;
            // A side may be wrapped if it is WRAP_CONTENT or MATCH_CONSTRAINT in wrap mode (type
            // 1).
            boolean isHorizontalAcceptable = horizontalBehaviour == DimensionBehaviour.WRAP_CONTENT || (horizontalBehaviour == DimensionBehaviour.MATCH_CONSTRAINT && horizontalDimension == 1);
            boolean isVerticalAcceptable = verticalBehaviour == DimensionBehaviour.WRAP_CONTENT || (verticalBehaviour == DimensionBehaviour.MATCH_CONSTRAINT && verticalDimension == 1);

            DependencyNode dimensionTargetX = widget.horizontalRun.dimension;
            boolean isXDimensionSet = dimensionTargetX.resolved;
            DependencyNode dimensionTargetY = widget.verticalRun.dimension;
            boolean isYDimensionSet = dimensionTargetY.resolved;

            // Both dimensions resolved: measure at exactly those values.
            if (isXDimensionSet && isYDimensionSet) {
                this.setWidgetMeasure(widget, DimensionBehaviour.FIXED, dimensionTargetX.value, DimensionBehaviour.FIXED, dimensionTargetY.value);
                widget.measured = true;
            } else if (isXDimensionSet && isVerticalAcceptable) {
                this.setWidgetMeasure(widget, DimensionBehaviour.FIXED, dimensionTargetX.value, DimensionBehaviour.WRAP_CONTENT, dimensionTargetY.value);
                if (verticalBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
                    widget.verticalRun.dimension.wrapValue = widget.getHeight();
                } else {
                    widget.verticalRun.dimension.resolve(widget.getHeight());
                    widget.measured = true;
                }
            } else if (isYDimensionSet && isHorizontalAcceptable) {
                this.setWidgetMeasure(widget, DimensionBehaviour.WRAP_CONTENT, dimensionTargetX.value, DimensionBehaviour.FIXED, dimensionTargetY.value);
                if (horizontalBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
                    widget.horizontalRun.dimension.wrapValue = widget.getWidth();
                } else {
                    widget.horizontalRun.dimension.resolve(widget.getWidth());
                    widget.measured = true;
                }
            }

            // The baseline node, when present, is resolved only for widgets measured in this pass,
            // using the distance setWidgetMeasure just stored.
            if (widget.measured) {
                DimensionNode baselineDimension = widget.verticalRun.baselineDimension;
                if (baselineDimension != null) {
                    baselineDimension.resolve(widget.baselineDistance);
                }
            }
        }
    }

    /**
     * Starts grouping from the seed run's dependents. Each dependent node of its start, its end
     * and, for orientation 1, its baseline goes to addToGroup with no inherited group, so it can
     * begin a new group. A dependent that is a whole run contributes its start or end node,
     * matching the side it hangs from. Orientation 1 needs a VerticalRun seed, or the cast fails.
     */
    public final void collectGroupMembers(WidgetRun seedRun, int orientation, ArrayList groups) {

        ArrayList forwardPrevious = seedRun.start.dependents;
        int size = forwardPrevious.size();

        for (int i = 0; i < size; i++) {
            Linkable target = (Linkable) forwardPrevious.get(i);
            if (target instanceof DependencyNode) {
                this.addToGroup((DependencyNode) target, orientation, groups, (CriticalPath) null);
            } else if (target instanceof WidgetRun) {
                this.addToGroup(((WidgetRun) target).start, orientation, groups, (CriticalPath) null);
            }
        }

        // End dependents that are runs contribute their end node, mirroring the start case.
        ArrayList forwardConstraints = seedRun.end.dependents;
        size = forwardConstraints.size();

        for (int i = 0; i < size; i++) {
            Linkable target = (Linkable) forwardConstraints.get(i);
            if (target instanceof DependencyNode) {
                this.addToGroup((DependencyNode) target, orientation, groups, (CriticalPath) null);
            } else if (target instanceof WidgetRun) {
                this.addToGroup(((WidgetRun) target).end, orientation, groups, (CriticalPath) null);
            }
        }

        // Baseline dependents are followed only when they are nodes; run dependents there are
        // ignored.
        if (orientation == 1) {
            ArrayList baselineDependents = ((VerticalRun) seedRun).baseline.dependents;
            size = baselineDependents.size();

            for (int i = 0; i < size; i++) {
                Linkable target = (Linkable) baselineDependents.get(i);
                if (target instanceof DependencyNode) {
                    this.addToGroup((DependencyNode) target, orientation, groups, (CriticalPath) null);
                }
            }
        }

    }

    /**
     * Depth-first flood fill that puts the anchor's run into one CriticalPath, along with every
     * run reachable through the dependents or targets of its start, end and, if vertical, baseline
     * nodes. A run that already has a group is skipped, which ends cycles and keeps each run in at
     * most one group. The layout's own two runs are never added, so groups do not merge through
     * the parent.
     */
    public final void addToGroup(DependencyNode anchor, int orientation, ArrayList groups, CriticalPath inheritedGroup) {
        WidgetRun run = anchor.run;
        CriticalPath existingGroup = run.group;
        DependencyNode endAnchor = run.end;
        DependencyNode startAnchor = run.start;
        if (existingGroup == null && run != this.layout.horizontalRun && run != this.layout.verticalRun) {
            Iterator forwardConstraints;
            Object target;
            // With no group passed in, the run starts a new group as its firstRun, and the group
            // is appended to groups; computeBarrierSize later sizes each group from that firstRun.
            if (inheritedGroup == null) {
                inheritedGroup = new CriticalPath();
                inheritedGroup.firstRun = null;
                inheritedGroup.runs = new ArrayList();
                inheritedGroup.firstRun = run;
                groups.add(inheritedGroup);
            }

            // The group is assigned before recursing, so any path leading back to this run stops
            // at the existingGroup check.
            run.group = inheritedGroup;
            inheritedGroup.runs.add(run);

            ArrayList baselineNodes;
            Iterator baselineIterator;
            // Dependents are followed first, keeping only nodes; targets follow afterwards.
            forwardConstraints = startAnchor.dependents.iterator();

            while (forwardConstraints.hasNext()) {
                target = forwardConstraints.next();
                if (target instanceof DependencyNode) {
                    this.addToGroup((DependencyNode) target, orientation, groups, inheritedGroup);
                }
            }

            forwardConstraints = endAnchor.dependents.iterator();

            while (forwardConstraints.hasNext()) {
                target = forwardConstraints.next();
                if (target instanceof DependencyNode) {
                    this.addToGroup((DependencyNode) target, orientation, groups, inheritedGroup);
                }
            }

            if (orientation == 1 && run instanceof VerticalRun) {
                baselineNodes = ((VerticalRun) run).baseline.dependents;
                baselineIterator = baselineNodes.iterator();

                while (baselineIterator.hasNext()) {
                    Linkable dependent = (Linkable) baselineIterator.next();
                    if (dependent instanceof DependencyNode) {
                        this.addToGroup((DependencyNode) dependent, orientation, groups, inheritedGroup);
                    }
                }
            }

            // Targets are followed without a type check and cast to DependencyNode.
            forwardConstraints = startAnchor.targets.iterator();

            while (forwardConstraints.hasNext()) {
                target = forwardConstraints.next();
                this.addToGroup((DependencyNode) target, orientation, groups, inheritedGroup);
            }

            Iterator target1 = endAnchor.targets.iterator();

            while (target1.hasNext()) {
                DependencyNode endTarget = (DependencyNode) target1.next();
                this.addToGroup(endTarget, orientation, groups, inheritedGroup);
            }

            if (orientation == 1 && run instanceof VerticalRun) {
                baselineNodes = ((VerticalRun) run).baseline.targets;
                baselineIterator = baselineNodes.iterator();

                while (baselineIterator.hasNext()) {
                    target = baselineIterator.next();
                    DependencyNode target2 = (DependencyNode) target;
                    this.addToGroup(target2, orientation, groups, inheritedGroup);
                }
            }

        }
    }

    /**
     * Returns the largest size any group in chainGroups needs along the orientation inside parent,
     * or 0 when there are no groups. Each group is sized from its firstRun, according to whether
     * its start targets the parent's start, its end targets the parent's end, both or neither.
     */
    public final int computeBarrierSize(WidgetContainer parent, int orientation) {
        long barrierSize = 0L;
        ArrayList groups = this.chainGroups;
        int size = groups.size();

        for (int i = 0; i < size; ++i) {
            CriticalPath group = (CriticalPath) groups.get(i);
            WidgetRun owner = group.firstRun;
            long ownerBarrierSize;
            // Groups owned by a run of another orientation contribute 0: a ChainRun is compared by
            // its orientation, any other run by being a HorizontalRun for 0 or a VerticalRun
            // otherwise.
            if (owner instanceof ChainRun ? ((ChainRun) owner).orientation != orientation
                    : orientation == 0 ? !(owner instanceof HorizontalRun) : !(owner instanceof VerticalRun)) {
                ownerBarrierSize = 0L;
            } else {
                DependencyNode parentStart = (orientation == 0 ? parent.horizontalRun : parent.verticalRun).start;
                DependencyNode parentEnd = (orientation == 0 ? parent.horizontalRun : parent.verticalRun).end;
                DependencyNode startAnchor = owner.start;
                DependencyNode endAnchor = owner.end;
                boolean leftToRightChain = startAnchor.targets.contains(parentStart);
                boolean rightToLeftChain = endAnchor.targets.contains(parentEnd);
                long targetSize = owner.wrapDimension();
                // Attached on both sides: the space before and after the group is spread by the
                // bias. E.g. bias 0.5 with computedBarrierSize 100 and negativeBarrierSize 60
                // gives barrierMargin 100 / 0.5 + 60 / 0.5 = 320.
                if (leftToRightChain && rightToLeftChain) {
                    long longestLeftToRight = CriticalPath.longestPath(startAnchor, 0L);
                    long longestRightToLeft = CriticalPath.shortestPath(endAnchor, 0L);
                    long computedBarrierSize = longestLeftToRight - targetSize;
                    // The end margin is added only when the result is at least minus that margin.
                    if (computedBarrierSize >= (long) (-endAnchor.margin)) {
                        computedBarrierSize += (long) endAnchor.margin;
                    }

                    // The start margin is subtracted once here, and again when the result is at
                    // least that margin.
                    long negativeBarrierSize = -longestRightToLeft - targetSize - (long) startAnchor.margin;
                    if (negativeBarrierSize >= (long) startAnchor.margin) {
                        negativeBarrierSize -= (long) startAnchor.margin;
                    }

                    Widget widget = owner.widget;
                    // Bias stays -1 only for an orientation other than 0 or 1, and any bias of 0
                    // or below makes barrierMargin 0.
                    float bias = -1.0F;
                    if (orientation == 0) {
                        bias = widget.horizontalBias;
                    } else if (orientation == 1) {
                        bias = widget.verticalBias;
                    }

                    long barrierMargin = bias > 0.0F ? (long) ((float) computedBarrierSize / (1.0F - bias) + (float) negativeBarrierSize / bias) : 0L;
                    ownerBarrierSize = (long) ((float) barrierMargin * bias + 0.5F) + ((long) targetSize + (long) Helpers.blend(1.0F, bias, (float) barrierMargin, 0.5F));
                    ownerBarrierSize = (long) startAnchor.margin + ownerBarrierSize - (long) endAnchor.margin;
                } else if (leftToRightChain) {
                    ownerBarrierSize = Math.max(CriticalPath.longestPath(startAnchor, (long) startAnchor.margin), (long) startAnchor.margin + targetSize);
                } else if (rightToLeftChain) {
                    ownerBarrierSize = Math.max(-CriticalPath.shortestPath(endAnchor, (long) endAnchor.margin), (long) (-endAnchor.margin) + targetSize);
                } else {
                    ownerBarrierSize = (long) startAnchor.margin + owner.wrapDimension() - (long) endAnchor.margin;
                }
            }

            // Starting from 0, the maximum is never negative.
            barrierSize = Math.max(barrierSize, ownerBarrierSize);
        }

        // Narrowing the long to int keeps only its low 32 bits if the maximum exceeds int range.
        return (int) barrierSize;
    }

    /**
     * Fills the shared MeasureRequest, calls the measurer, then copies the measured width, height
     * and baseline back onto the widget. Because the request object is shared, its results must be
     * read before the next call.
     */
    public final void setWidgetMeasure(Widget w, DimensionBehaviour widthBehaviour, int measuredWidth, DimensionBehaviour heightBehaviour, int measuredHeight) {
        MeasureRequest desired = this.measure;
        desired.horizontalBehaviour = widthBehaviour;
        desired.verticalBehaviour = heightBehaviour;
        desired.horizontalDimension = measuredWidth;
        desired.verticalDimension = measuredHeight;
        this.measurer.measure(w, desired);
        // The widget takes the measured fields, which may differ from the requested dimensions.
        w.setWidth(desired.measuredWidth);
        w.setHeight(desired.measuredHeight);
        w.hasBaseline = desired.measuredHasBaseline;
        w.baselineDistance = desired.measuredBaseline;
        // The final hasBaseline depends only on whether the measured baseline is positive; the
        // flag copied just before is overwritten.
        w.hasBaseline = w.baselineDistance > 0;
    }
}
