/*
 * Resolves a widget's horizontal start, end and width as nodes in a dependency graph shared with
 * the widget's vertical run. computeDimension wires that graph. It fixes the width when it is
 * already known, links start and end to anchor targets or the parent, and for ratio widths links
 * this width to the vertical run's nodes. apply reads the ready flags and values of the linked
 * nodes to derive the width (parent fraction, aspect ratio or spread) and then places start and
 * end using the widget's bias. Ratio sizing writes both the width and the height, and
 * propagateSize copies the final start into the widget's xPosition.
 */
package app.core;

import java.util.ArrayList;

public final class HorizontalRun extends ConstraintWidgetRun {
    /**
     * Output buffer for computeMatchSizes: index 0 receives the width and index 1 the height. It
     * is static, so every HorizontalRun shares it, and apply reads both entries right after each
     * call.
     */
    public static final int[] resultBuffer = new int[2];

    /**
     * Derives this run's width and positions from the linked nodes, returning early whenever a
     * needed node is not ready. A CENTER alignment is set by computeDimension when both anchors
     * are connected outside a chain, and it hands the whole job to resolveAnchors. Otherwise the
     * sizing block fixes the width and the tail places start and end.
     */
    @Override
    public final void apply(Linkable linkable) {
        switch (this.alignment) {
            case CENTER:
                resolveAnchors(this.widget.left, this.widget.right, 0);
                return;
            default:
                OrientedConstraint oriented = this.dimension;
                // Labelled block, so the top-and-bottom ratio cases can break out to the
                // positioning code below without returning.
                sizing:
                {
                    // Only an unresolved width under MATCH_CONSTRAINT is computed here.
                    // widthMatchMode 2 takes a fraction of the parent width and mode 3 uses the
                    // dimension ratio, while other modes go straight to positioning.
                    if (!oriented.resolved && this.dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
                        ConstraintWidget constraintWidget = this.widget;
                        int widthMatchMode = constraintWidget.widthMatchMode;
                        if (widthMatchMode != 2) {
                            if (widthMatchMode == 3) {
                                // When heightMatchMode is neither 0 nor 3, the width comes
                                // straight from the vertical run's current height.
                                if (constraintWidget.heightMatchMode != 0 && constraintWidget.heightMatchMode != 3) {
                                    int width;
                                    float dimensionRatio;
                                    // Sides -1 and 0 multiply the height by the ratio and side 1
                                    // divides by it, rounding half up. For example, height 200
                                    // with ratio 1.5 on side 0 gives 300.5, stored as 300. Any
                                    // other side yields a width of 0.
                                    switch (constraintWidget.dimensionRatioSide) {
                                        case -1:
                                            dimensionRatio = this.widget.verticalRun.dimension.value * this.widget.dimensionRatio;
                                            width = (int) (dimensionRatio + 0.5f);
                                            break;
                                        case 0:
                                            dimensionRatio = this.widget.verticalRun.dimension.value * this.widget.dimensionRatio;
                                            width = (int) (dimensionRatio + 0.5f);
                                            break;
                                        case 1:
                                            dimensionRatio = this.widget.verticalRun.dimension.value / this.widget.dimensionRatio;
                                            width = (int) (dimensionRatio + 0.5f);
                                            break;
                                        default:
                                            width = 0;
                                            break;
                                    }
                                    oriented.setValue(width);
                                } else {
                                    // Both sizes depend on the ratio, so the size is taken from
                                    // whichever anchors are connected, meaning anchors with a
                                    // non-null target.
                                    ConstraintWidgetRun verticalRun = constraintWidget.verticalRun;
                                    Dependency verticalStart = verticalRun.start;
                                    Dependency verticalEnd = verticalRun.end;
                                    boolean hasLeft = constraintWidget.left.target != null;
                                    boolean hasTop = constraintWidget.top.target != null;
                                    boolean hasRight = constraintWidget.right.target != null;
                                    boolean hasBottom = constraintWidget.bottom.target != null;
                                    int ratioSide = constraintWidget.dimensionRatioSide;
                                    // With all four anchors connected, width and height are fitted
                                    // together by computeMatchSizes into resultBuffer and then
                                    // written to both runs.
                                    if (hasLeft && hasTop && hasRight && hasBottom) {
                                        float ratio = constraintWidget.dimensionRatio;
                                        int[] sizes = resultBuffer;
                                        // Vertical endpoints are already resolved, so the
                                        // horizontal span must come from the start and end targets
                                        // plus margins; nothing is set until both of those are
                                        // ready.
                                        if (verticalStart.resolved && verticalEnd.resolved) {
                                            if (this.start.ready && this.end.ready) {
                                                computeMatchSizes(sizes,
                                                        ((Dependency) this.start.targets.get(0)).value + this.start.margin,
                                                        ((Dependency) this.end.targets.get(0)).value - this.end.margin,
                                                        verticalStart.value + verticalStart.margin,
                                                        verticalEnd.value - verticalEnd.margin, ratio, ratioSide);
                                                oriented.setValue(sizes[0]);
                                                this.widget.verticalRun.dimension.setValue(sizes[1]);
                                                return;
                                            }
                                            return;
                                        }
                                        // Horizontal endpoints are resolved, so their own values
                                        // give the horizontal span and the vertical span comes
                                        // from the vertical targets, which must be ready.
                                        if (this.start.resolved && this.end.resolved) {
                                            if (!verticalStart.ready || !verticalEnd.ready) {
                                                return;
                                            }
                                            computeMatchSizes(sizes, this.start.value + this.start.margin,
                                                    this.end.value - this.end.margin,
                                                    ((Dependency) verticalStart.targets.get(0)).value + verticalStart.margin,
                                                    ((Dependency) verticalEnd.targets.get(0)).value - verticalEnd.margin,
                                                    ratio, ratioSide);
                                            oriented.setValue(sizes[0]);
                                            this.widget.verticalRun.dimension.setValue(sizes[1]);
                                        }
                                        // General case: every span is measured from the first
                                        // target of each endpoint plus its margin, which needs all
                                        // four endpoints ready.
                                        if (!this.start.ready || !this.end.ready || !verticalStart.ready
                                                || !verticalEnd.ready) {
                                            return;
                                        }
                                        computeMatchSizes(sizes,
                                                ((Dependency) this.start.targets.get(0)).value + this.start.margin,
                                                ((Dependency) this.end.targets.get(0)).value - this.end.margin,
                                                ((Dependency) verticalStart.targets.get(0)).value + verticalStart.margin,
                                                ((Dependency) verticalEnd.targets.get(0)).value - verticalEnd.margin,
                                                ratio, ratioSide);
                                        oriented.setValue(sizes[0]);
                                        this.widget.verticalRun.dimension.setValue(sizes[1]);
                                    } else if (hasLeft && hasRight) {
                                        if (!this.start.ready || !this.end.ready) {
                                            return;
                                        }
                                        float ratio = constraintWidget.dimensionRatio;
                                        int from = ((Dependency) this.start.targets.get(0)).value + this.start.margin;
                                        int to = ((Dependency) this.end.targets.get(0)).value - this.end.margin;
                                        // Side 1 divides by the ratio to get the height, and sides
                                        // -1 and 0 multiply by it; any other side sets nothing.
                                        if (ratioSide != -1 && ratioSide != 0) {
                                            if (ratioSide == 1) {
                                                // computeChainSize is given 0 for the width and 1
                                                // for the height. If it returns a different height,
                                                // the width is rederived from that height so both
                                                // keep the ratio. Example: span 300 with ratio 2 on
                                                // side 1 gives height 150.5, stored as 150.
                                                int width = computeChainSize(to - from, 0);
                                                int height = (int) (width / ratio + 0.5f);
                                                int limitedHeight = computeChainSize(height, 1);
                                                oriented.setValue(height != limitedHeight
                                                        ? (int) (limitedHeight * ratio + 0.5f) : width);
                                                this.widget.verticalRun.dimension.setValue(limitedHeight);
                                            }
                                        } else {
                                            // Example: span 200 with ratio 0.5 gives height 100.5,
                                            // stored as 100. If computeChainSize then returned 80,
                                            // the width would become (int)(80 / 0.5 + 0.5) = 160.
                                            int width = computeChainSize(to - from, 0);
                                            int height = (int) (width * ratio + 0.5f);
                                            int limitedHeight = computeChainSize(height, 1);
                                            oriented.setValue(height != limitedHeight
                                                    ? (int) (limitedHeight / ratio + 0.5f) : width);
                                            this.widget.verticalRun.dimension.setValue(limitedHeight);
                                        }
                                    } else if (hasTop && hasBottom) {
                                        if (!verticalStart.ready || !verticalEnd.ready) {
                                            return;
                                        }
                                        float ratio = constraintWidget.dimensionRatio;
                                        int from = ((Dependency) verticalStart.targets.get(0)).value + verticalStart.margin;
                                        int to = ((Dependency) verticalEnd.targets.get(0)).value - verticalEnd.margin;
                                        // Side 0 multiplies the height by the ratio for the width.
                                        // Sides -1 and 1 fall through to the divide case below,
                                        // and any other side leaves both sizes unset.
                                        if (ratioSide != -1) {
                                            if (ratioSide == 0) {
                                                int height = computeChainSize(to - from, 1);
                                                int width = (int) (height * ratio + 0.5f);
                                                int limitedWidth = computeChainSize(width, 0);
                                                int finalHeight = width != limitedWidth
                                                        ? (int) (limitedWidth / ratio + 0.5f) : height;
                                                oriented.setValue(limitedWidth);
                                                this.widget.verticalRun.dimension.setValue(finalHeight);
                                                break sizing;
                                            }
                                            if (ratioSide != 1) {
                                                break sizing;
                                            }
                                        }
                                        // Example: height 300 with ratio 2 gives width 150.5,
                                        // stored as 150. If computeChainSize changes the width,
                                        // the height is rederived as that width times the ratio.
                                        int height = computeChainSize(to - from, 1);
                                        int width = (int) (height / ratio + 0.5f);
                                        int limitedWidth = computeChainSize(width, 0);
                                        int finalHeight = width != limitedWidth
                                                ? (int) (limitedWidth * ratio + 0.5f) : height;
                                        oriented.setValue(limitedWidth);
                                        this.widget.verticalRun.dimension.setValue(finalHeight);
                                    }
                                }
                            }
                        } else {
                            // widthMatchMode 2: the width is horizontalRatio times the parent's
                            // resolved width. For example, 400 times 0.25 gives 100.5, stored as
                            // 100. With no parent, or an unresolved parent width, it stays unset.
                            ConstraintWidget parent = constraintWidget.parent;
                            if (parent != null) {
                                Dependency parentDimension = parent.horizontalRun.dimension;
                                if (parentDimension.resolved) {
                                    oriented.setValue((int) (parentDimension.value * constraintWidget.horizontalRatio + 0.5f));
                                }
                            }
                        }
                    }
                }
                // Positioning runs only when both endpoints' targets are ready and at least one of
                // start, end or width is still unresolved.
                ArrayList startTargets = this.start.targets;
                if (this.start.ready) {
                    ArrayList endTargets = this.end.targets;
                    if (this.end.ready && (!this.start.resolved || !this.end.resolved || !oriented.resolved)) {
                        if (!oriented.resolved && this.dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
                            ConstraintWidget constraintWidget = this.widget;
                            // Spread mode (widthMatchMode 0) outside a chain: start and end snap
                            // to their targets plus margins, and the width is their difference.
                            // Example: start target 0 with margin 8 and end target 400 with margin
                            // -8 give start 8, end 392 and width 384.
                            if (constraintWidget.widthMatchMode == 0 && !constraintWidget.isInChain()) {
                                Dependency startTarget = (Dependency) startTargets.get(0);
                                Dependency endTarget = (Dependency) endTargets.get(0);
                                int from = startTarget.value + this.start.margin;
                                // The end margin is added, not subtracted; where computeDimension
                                // sets it directly, it stores the negated right margin.
                                int to = endTarget.value + this.end.margin;
                                this.start.setValue(from);
                                this.end.setValue(to);
                                oriented.setValue(to - from);
                                return;
                            }
                        }
                        // matchType 1: the width is the available span capped by
                        // oriented.resultCode, then raised to minWidth and, when maxWidth is
                        // positive, lowered to maxWidth. Example: span 300, resultCode 250,
                        // minWidth 0 and maxWidth 200 give 200.
                        if (!oriented.resolved && this.dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT
                                && this.matchType == 1 && startTargets.size() > 0 && endTargets.size() > 0) {
                            Dependency startTarget = (Dependency) startTargets.get(0);
                            Dependency endTarget = (Dependency) endTargets.get(0);
                            int from = startTarget.value + this.start.margin;
                            int available = Math.min(endTarget.value + this.end.margin - from, oriented.resultCode);
                            ConstraintWidget constraintWidget = this.widget;
                            int maxWidth = constraintWidget.maxWidth;
                            int size = Math.max(constraintWidget.minWidth, available);
                            oriented.setValue(maxWidth > 0 ? Math.min(maxWidth, size) : size);
                        }
                        // Once the width is known, start is placed by bias within the leftover
                        // span and end follows at start plus width.
                        if (oriented.resolved) {
                            Dependency startTarget = (Dependency) startTargets.get(0);
                            Dependency endTarget = (Dependency) endTargets.get(0);
                            int startPosition = startTarget.value;
                            int from = this.start.margin + startPosition;
                            int endPosition = endTarget.value;
                            int to = this.end.margin + endPosition;
                            float bias = this.widget.bias;
                            // When both endpoints target the same node, margins are ignored and
                            // bias is forced to 0.5, so the run is centred on that node's
                            // position.
                            if (startTarget == endTarget) {
                                bias = 0.5f;
                            } else {
                                startPosition = from;
                                endPosition = to;
                            }
                            // Example: from 10, to 310, width 100 and bias 0.3 give (200 * 0.3) +
                            // 10.5 = 70.5, stored as 70, so end becomes 170.
                            this.start.setValue((int) ((endPosition - startPosition - oriented.value) * bias
                                    + (startPosition + 0.5f)));
                            this.end.setValue(this.start.value + oriented.value);
                        }
                    }
                }
                return;
        }
    }

    /**
     * True for every behaviour except MATCH_CONSTRAINT, where only widthMatchMode 0 qualifies.
     */
    @Override
    public final boolean canUseMatch() {
        return this.dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT ? this.widget.widthMatchMode == 0 : true;
    }

    /**
     * Wires this run into the dependency graph. It settles the width where it is already known and
     * links start, end and width to anchor targets, the parent or the vertical run. Each branch
     * returns once its links are in place, so later sections run only for cases not handled above.
     */
    @Override
    public final void computeDimension() {
        ConstraintWidget constraintWidget = this.widget;
        // A ratio widget seeds the width node with its current width before anything else.
        if (constraintWidget.hasDimensionRatio) {
            this.dimension.setValue(constraintWidget.getWidth());
        }
        ArrayList dependents = this.dimension.dependents;
        ArrayList targets = this.dimension.targets;
        if (!this.dimension.resolved) {
            ConstraintWidget widget = this.widget;
            // Index 0 of dimensionBehaviors is the entry this run reads; it is cached in
            // dimensionBehaviour for apply and canUseMatch.
            DimensionBehaviour behaviour = widget.dimensionBehaviors[0];
            this.dimensionBehaviour = behaviour;
            if (behaviour != DimensionBehaviour.MATCH_CONSTRAINT) {
                // MATCH_PARENT fills the parent only when the parent's behaviour is FIXED or
                // MATCH_PARENT. Otherwise control falls through and, since it is not FIXED, the
                // width stays unset.
                if (behaviour == DimensionBehaviour.MATCH_PARENT) {
                    ConstraintWidget parent = widget.parent;
                    if (parent != null) {
                        DimensionBehaviour parentBehaviour = parent.dimensionBehaviors[0];
                        if (parentBehaviour == DimensionBehaviour.FIXED || parentBehaviour == DimensionBehaviour.MATCH_PARENT) {
                            // The width is the parent width minus both margins, e.g. 400 - 16 - 16
                            // = 368. Start and end are tied to the parent's endpoints with the
                            // left margin and the negated right margin.
                            int width = parent.getWidth() - this.widget.left.getMargin() - this.widget.right.getMargin();
                            ConstraintWidgetRun.connect(this.start, parent.horizontalRun.start, this.widget.left.getMargin());
                            ConstraintWidgetRun.connect(this.end, parent.horizontalRun.end, -this.widget.right.getMargin());
                            this.dimension.setValue(width);
                            return;
                        }
                    }
                }
                if (behaviour == DimensionBehaviour.FIXED) {
                    this.dimension.setValue(widget.getWidth());
                }
            }
        } else if (this.dimensionBehaviour == DimensionBehaviour.MATCH_PARENT) {
            ConstraintWidget widget = this.widget;
            ConstraintWidget parent = widget.parent;
            if (parent != null) {
                DimensionBehaviour parentBehaviour = parent.dimensionBehaviors[0];
                if (parentBehaviour == DimensionBehaviour.FIXED || parentBehaviour == DimensionBehaviour.MATCH_PARENT) {
                    ConstraintWidgetRun.connect(this.start, parent.horizontalRun.start, widget.left.getMargin());
                    ConstraintWidgetRun.connect(this.end, parent.horizontalRun.end, -this.widget.right.getMargin());
                    return;
                }
            }
        }
        // With a known width on a ratio widget, the run is placed from whichever of the first two
        // anchors is connected, and every case returns, skipping the match-constraint wiring. A
        // resolved width without a ratio falls through.
        if (this.dimension.resolved) {
            ConstraintWidget widget = this.widget;
            if (widget.hasDimensionRatio) {
                ConstraintAnchor[] anchors = widget.anchors;
                ConstraintAnchor startAnchor = anchors[0];
                ConstraintAnchor startTarget = startAnchor.target;
                if (startTarget != null && anchors[1].target != null) {
                    // Inside a chain only the margins are recorded, with the second one negated,
                    // and no links are made here.
                    if (widget.isInChain()) {
                        this.start.margin = this.widget.anchors[0].getMargin();
                        this.end.margin = -this.widget.anchors[1].getMargin();
                        return;
                    }
                    Dependency startNode = ConstraintWidgetRun.getDependencyNode(this.widget.anchors[0]);
                    if (startNode != null) {
                        ConstraintWidgetRun.connect(this.start, startNode, this.widget.anchors[0].getMargin());
                    }
                    Dependency endNode = ConstraintWidgetRun.getDependencyNode(this.widget.anchors[1]);
                    if (endNode != null) {
                        ConstraintWidgetRun.connect(this.end, endNode, -this.widget.anchors[1].getMargin());
                    }
                    // Both ends are linked and marked fixed because the width is already settled.
                    this.start.fixed = true;
                    this.end.fixed = true;
                    return;
                }
                // Only the start anchor is connected: start follows its target and end follows
                // start by the width. With no dependency node for the target, nothing is linked.
                if (startTarget != null) {
                    Dependency startNode = ConstraintWidgetRun.getDependencyNode(startAnchor);
                    if (startNode != null) {
                        ConstraintWidgetRun.connect(this.start, startNode, this.widget.anchors[0].getMargin());
                        ConstraintWidgetRun.connect(this.end, this.start, this.dimension.value);
                        return;
                    }
                    return;
                }
                // Only the end anchor is connected: the mirror case, with start placed one width
                // before end.
                ConstraintAnchor endAnchor = anchors[1];
                if (endAnchor.target != null) {
                    Dependency endNode = ConstraintWidgetRun.getDependencyNode(endAnchor);
                    if (endNode != null) {
                        ConstraintWidgetRun.connect(this.end, endNode, -this.widget.anchors[1].getMargin());
                        ConstraintWidgetRun.connect(this.start, this.end, -this.dimension.value);
                        return;
                    }
                    return;
                }
                // No anchor is connected: a non-helper widget with a parent and no CENTER target
                // hangs off the parent's start at getAnchorOffset.
                if (!(widget instanceof HelperWidget) && widget.parent != null
                        && widget.getAnchor(Type.CENTER).target == null) {
                    ConstraintWidget current = this.widget;
                    ConstraintWidgetRun.connect(this.start, current.parent.horizontalRun.start, current.getAnchorOffset());
                    ConstraintWidgetRun.connect(this.end, this.start, this.dimension.value);
                    return;
                }
                return;
            }
        }
        // For a MATCH_CONSTRAINT width, targets lists the nodes the width waits on and dependents
        // lists the nodes it notifies.
        if (this.dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
            ConstraintWidget widget = this.widget;
            int widthMatchMode = widget.widthMatchMode;
            if (widthMatchMode != 2) {
                if (widthMatchMode == 3) {
                    // Both match modes are 3, so this run becomes owner of its own start, end and
                    // width and of the vertical run's start and end.
                    if (widget.heightMatchMode == 3) {
                        this.start.owner = this;
                        this.end.owner = this;
                        ConstraintWidgetRun verticalRun = widget.verticalRun;
                        verticalRun.start.owner = this;
                        verticalRun.end.owner = this;
                        this.dimension.owner = this;
                        // In a vertical chain, the width waits on the vertical width, start and
                        // end, and the vertical width's owner also becomes this run. In a
                        // horizontal chain the link runs the other way, with the vertical width
                        // waiting on this one.
                        if (widget.isInVerticalChain()) {
                            targets.add(this.widget.verticalRun.dimension);
                            this.widget.verticalRun.dimension.dependents.add(this.dimension);
                            ConstraintWidgetRun otherRun = this.widget.verticalRun;
                            otherRun.dimension.owner = this;
                            targets.add(otherRun.start);
                            targets.add(this.widget.verticalRun.end);
                            this.widget.verticalRun.start.dependents.add(this.dimension);
                            this.widget.verticalRun.end.dependents.add(this.dimension);
                        } else if (this.widget.isInChain()) {
                            this.widget.verticalRun.dimension.targets.add(this.dimension);
                            dependents.add(this.widget.verticalRun.dimension);
                        } else {
                            this.widget.verticalRun.dimension.targets.add(this.dimension);
                        }
                    } else {
                        // Only the width uses the ratio. It waits on the vertical width, is
                        // notified when the vertical start or end changes, and in turn feeds start
                        // and end, which list it as a target.
                        Dependency verticalDimension = widget.verticalRun.dimension;
                        targets.add(verticalDimension);
                        verticalDimension.dependents.add(this.dimension);
                        this.widget.verticalRun.start.dependents.add(this.dimension);
                        this.widget.verticalRun.end.dependents.add(this.dimension);
                        this.dimension.fixed = true;
                        dependents.add(this.start);
                        dependents.add(this.end);
                        this.start.targets.add(this.dimension);
                        this.end.targets.add(this.dimension);
                    }
                }
            } else {
                // widthMatchMode 2: the width waits on the parent's verticalRun dimension, is
                // marked fixed and notifies start and end. With no parent, nothing is linked.
                ConstraintWidget parent = widget.parent;
                if (parent != null) {
                    Dependency parentDimension = parent.verticalRun.dimension;
                    targets.add(parentDimension);
                    parentDimension.dependents.add(this.dimension);
                    this.dimension.fixed = true;
                    dependents.add(this.start);
                    dependents.add(this.end);
                }
            }
        }
        // Anchor wiring, reached by every case not returned from above.
        ConstraintWidget widget = this.widget;
        ConstraintAnchor[] anchors = widget.anchors;
        ConstraintAnchor startAnchor = anchors[0];
        ConstraintAnchor startTarget = startAnchor.target;
        // Both anchors are connected outside a chain, so this run registers itself with both
        // target nodes and switches to CENTER alignment, which makes apply place it through
        // resolveAnchors.
        if (startTarget != null && anchors[1].target != null) {
            if (widget.isInChain()) {
                this.start.margin = this.widget.anchors[0].getMargin();
                this.end.margin = -this.widget.anchors[1].getMargin();
                return;
            }
            Dependency startNode = ConstraintWidgetRun.getDependencyNode(this.widget.anchors[0]);
            Dependency endNode = ConstraintWidgetRun.getDependencyNode(this.widget.anchors[1]);
            if (startNode != null) {
                startNode.addDependency(this);
            }
            if (endNode != null) {
                endNode.addDependency(this);
            }
            this.alignment = Alignment.CENTER;
            return;
        }
        // Only the start anchor is connected: start follows its target, and applyDependency ties
        // end to start with direction 1 through the width node.
        if (startTarget != null) {
            Dependency startNode = ConstraintWidgetRun.getDependencyNode(startAnchor);
            if (startNode != null) {
                ConstraintWidgetRun.connect(this.start, startNode, this.widget.anchors[0].getMargin());
                applyDependency(this.end, this.start, 1, this.dimension);
                return;
            }
        } else {
            ConstraintAnchor endAnchor = anchors[1];
            if (endAnchor.target != null) {
                Dependency endNode = ConstraintWidgetRun.getDependencyNode(endAnchor);
                if (endNode != null) {
                    ConstraintWidgetRun.connect(this.end, endNode, -this.widget.anchors[1].getMargin());
                    // Only the end anchor is connected, so applyDependency ties start to end with
                    // direction -1.
                    applyDependency(this.start, this.end, -1, this.dimension);
                    return;
                }
            } else if (!(widget instanceof HelperWidget)) {
                ConstraintWidget parent = widget.parent;
                if (parent != null) {
                    ConstraintWidgetRun.connect(this.start, parent.horizontalRun.start, widget.getAnchorOffset());
                    applyDependency(this.end, this.start, 1, this.dimension);
                }
            }
        }
    }

    @Override
    public final String toString() {
        return "HorizontalRun " + this.widget.debugName;
    }

    /**
     * Fits the width into result[0] and the height into result[1] from the given spans. Side -1
     * treats ratio as width over height, while sides 0 and 1 each derive one size by multiplying
     * by ratio; other sides write nothing.
     */
    public static void computeMatchSizes(int[] result, int horizontalStart, int horizontalEnd, int verticalStart,
            int verticalEnd, float ratio, int side) {
        int horizontalSize = horizontalEnd - horizontalStart;
        int verticalSize = verticalEnd - verticalStart;
        int widthFromHeight;
        switch (side) {
            case -1:
                widthFromHeight = (int) ((((float) verticalSize) * ratio) + 0.5f);
                int heightFromWidth = (int) ((((float) horizontalSize) / ratio) + 0.5f);
                // Side -1 keeps the full height if the matching width fits the horizontal span,
                // else the full width if the matching height fits. Example: spans 300 by 100 with
                // ratio 2 give 200 by 100, while spans 100 by 100 give 100 by 50.
                if (widthFromHeight <= horizontalSize) {
                    result[0] = widthFromHeight;
                    result[1] = verticalSize;
                    return;
                } else if (heightFromWidth <= verticalSize) {
                    result[0] = horizontalSize;
                    result[1] = heightFromWidth;
                    return;
                } else {
                    // When neither size fits, result keeps whatever it held before.
                    return;
                }
            case 0:
                result[0] = (int) ((((float) verticalSize) * ratio) + 0.5f);
                result[1] = verticalSize;
                return;
            case 1:
                result[0] = horizontalSize;
                result[1] = (int) ((((float) horizontalSize) * ratio) + 0.5f);
                return;
            default:
                return;
        }
    }

    /**
     * Drops the targets list reference, resets all three nodes and clears this run's resolved
     * flag.
     */
    @Override
    public final void reset() {
        this.targets = null;
        this.start.reset();
        this.end.reset();
        this.dimension.reset();
        this.resolved = false;
    }

    /**
     * Lighter than reset: it keeps targets and does not call dimension.reset(), but explicitly
     * clears the resolved flag of start, end and the width.
     */
    public final void resetAll() {
        this.resolved = false;
        this.start.reset();
        this.start.resolved = false;
        this.end.reset();
        this.end.resolved = false;
        this.dimension.resolved = false;
    }

    /**
     * Copies the resolved start value into the widget's xPosition; an unresolved start leaves
     * xPosition unchanged.
     */
    @Override
    public final void propagateSize() {
        Dependency dependency = this.start;
        if (dependency.resolved) {
            this.widget.xPosition = dependency.value;
        }
    }

    public HorizontalRun(ConstraintWidget constraintWidget) {
        super(constraintWidget);
    }
}
