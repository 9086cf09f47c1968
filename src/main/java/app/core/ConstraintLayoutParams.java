/*
 * Layout parameters holding constraint, guideline, chain, bias and gone-margin settings for one
 * child. validate sorts width and height into fixed or flexible dimensions and turns the params
 * into a guideline when any guide value is set. resolveLayoutDirection then maps start/end
 * constraints, gone margins, bias and RTL-aware guides onto left/right resolved fields, and uses
 * explicit left/right constraints only when no start/end constraint is set. -1 marks an unset
 * reference or guide, and Integer.MIN_VALUE an unset gone margin.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

public final class ConstraintLayoutParams extends ViewGroup.MarginLayoutParams
{
    /**
     * The resolved* and resolveGone* fields are outputs of resolveLayoutDirection: left/right-only
     * copies of the start/end-aware inputs declared below.
     */
    public float resolvedHorizontalBias;
    public int resolvedGuideBegin;
    public int resolvedGuideEnd;
    public float resolvedGuidePercent;
    /**
     * Replaced by a Guideline in validate whenever a guide value is present.
     */
    public ConstraintWidget widget;
    public int matchConstraintDefaultWidth;
    public int guideEnd;
    public int matchConstraintDefaultHeight;
    public int topToTop;
    public int matchConstraintMinWidth;
    public int rightToRight;
    public int goneLeftMargin;
    public int endToStart;
    public int endToEnd;
    public int rightToLeft;
    public int matchConstraintMinHeight;
    public float guidePercent;
    public int matchConstraintMaxWidth;
    public int guideBegin;
    public int topToBottom;
    public int matchConstraintMaxHeight;
    public int bottomToTop;
    public int bottomToBottom;
    public int baselineToBaseline;
    public float matchConstraintPercentWidth;
    public int baselineToTop;
    public float matchConstraintPercentHeight;
    public int editorAbsoluteX;
    public int baselineToBottom;
    public int goneStartMargin;
    public boolean guidelineUseRtl;
    public int startToStart;
    public int editorAbsoluteY;
    public int orientation;
    public boolean constrainedWidth;
    public boolean constrainedHeight;
    public String constraintTag;
    public int circleConstraint;
    public float horizontalBias;
    public int verticalChainStyle;
    public boolean horizontalDimensionFixed;
    public int leftToLeft;
    public int circleRadius;
    public int leftToRight;
    public int goneTopMargin;
    public boolean verticalDimensionFixed;
    public boolean helped;
    public int goneBottomMargin;
    public boolean isGuideline;
    public int goneRightMargin;
    public int goneBaselineMargin;
    public int baselineMargin;
    public float circleAngle;
    public float verticalBias;
    public boolean needsBaseline;
    public int startToEnd;
    public float horizontalWeight;
    public int dimensionRatioSide;
    public int horizontalChainStyle;
    public int goneEndMargin;
    public int resolvedLeftToLeft;
    public int resolvedLeftToRight;
    public String dimensionRatio;
    public int resolvedRightToLeft;
    public float verticalWeight;
    public int resolvedRightToRight;
    public int resolveGoneLeftMargin;
    public int resolveGoneRightMargin;
    
    /**
     * Only this constructor sets the unset markers: -1 for every reference and guide value,
     * Integer.MIN_VALUE for every gone margin. The other two constructors leave these fields at 0.
     */
    public ConstraintLayoutParams(final int width, final int height) {
        super(width, height);
        this.leftToLeft = this.leftToRight = this.rightToLeft = this.rightToRight = -1;
        this.topToTop = this.topToBottom = this.bottomToTop = this.bottomToBottom = -1;
        this.baselineToBaseline = this.baselineToTop = this.baselineToBottom = this.circleConstraint = -1;
        this.startToEnd = this.startToStart = this.endToStart = this.endToEnd = -1;
        this.guideBegin = this.guideEnd = -1;
        this.guidePercent = -1.0F;
        this.goneLeftMargin = this.goneTopMargin = this.goneRightMargin = this.goneBottomMargin = Integer.MIN_VALUE;
        this.goneStartMargin = this.goneEndMargin = this.goneBaselineMargin = Integer.MIN_VALUE;
    }
    
    public ConstraintLayoutParams(final Context context, final AttributeSet set) {
        super(context, set);
    }
    
    public ConstraintLayoutParams(final ViewGroup.LayoutParams params) {
        super(params);
    }
    
    /**
     * Also sets isGuideline, which the RTL guide mirroring in resolveLayoutDirection reads.
     */
    public final void validate() {
        this.isGuideline = false;
        this.horizontalDimensionFixed = true;
        this.verticalDimensionFixed = true;
        // -2 is WRAP_CONTENT, -1 is MATCH_PARENT, 0 is match-constraint
        final int width = this.width;
        // A constrained wrap-content dimension counts as flexible, and an unset default of 0
        // becomes 1. Example: width -2 with constrainedWidth true leaves the width alone and sets
        // matchConstraintDefaultWidth to 1.
        if (width == -2 && this.constrainedWidth) {
            this.horizontalDimensionFixed = false;
            if (this.matchConstraintDefaultWidth == 0) {
                this.matchConstraintDefaultWidth = 1;
            }
        }
        final int height = this.height;
        if (height == -2 && this.constrainedHeight) {
            this.verticalDimensionFixed = false;
            if (this.matchConstraintDefaultHeight == 0) {
                this.matchConstraintDefaultHeight = 1;
            }
        }
        // MATCH_PARENT and match-constraint sizes are never fixed. The tests use the width read
        // before any rewrite, so the first block's changes do not feed into this one.
        if (width == 0 || width == -1) {
            this.horizontalDimensionFixed = false;
            // Example: width 0 with default 1 is rewritten to WRAP_CONTENT (-2) with
            // constrainedWidth true, the same form the first block accepts.
            if (width == 0 && this.matchConstraintDefaultWidth == 1) {
                this.width = -2;
                this.constrainedWidth = true;
            }
        }
        if (height == 0 || height == -1) {
            this.verticalDimensionFixed = false;
            if (height == 0 && this.matchConstraintDefaultHeight == 1) {
                this.height = -2;
                this.constrainedHeight = true;
            }
        }
        // With no guide value the params stay an ordinary view and the widget is not touched.
        if (this.guidePercent == -1.0F && this.guideBegin == -1 && this.guideEnd == -1) {
            return;
        }
        // A guideline's size is always fixed, overriding the flags computed above.
        this.isGuideline = true;
        this.horizontalDimensionFixed = true;
        this.verticalDimensionFixed = true;
        ConstraintWidget constraintWidget = this.widget;
        // An existing Guideline widget is kept rather than recreated; any other widget is replaced
        // before its orientation is set.
        if (!(constraintWidget instanceof androidx.constraintlayout.core.widgets.Guideline)) {
            constraintWidget = new androidx.constraintlayout.core.widgets.Guideline();
            this.widget = constraintWidget;
        }
        ((androidx.constraintlayout.core.widgets.Guideline) constraintWidget).setOrientation(this.orientation);
    }
    
    @Override
    public final void resolveLayoutDirection(final int layoutDirection) {
        // Margins are captured before super runs, because the framework's resolveLayoutDirection
        // can overwrite leftMargin and rightMargin from the start and end margins.
        final int originalLeftMargin = this.leftMargin;
        final int originalRightMargin = this.rightMargin;
        super.resolveLayoutDirection(layoutDirection);
        // 1 is View.LAYOUT_DIRECTION_RTL.
        final boolean isRtl = 1 == getLayoutDirection();
        boolean startEndDefined = false;
        // Every output starts from the unflipped input, so nothing carries over from a call made
        // for the other direction.
        this.resolvedRightToLeft = -1;
        this.resolvedRightToRight = -1;
        this.resolvedLeftToLeft = -1;
        this.resolvedLeftToRight = -1;
        this.resolveGoneLeftMargin = this.goneLeftMargin;
        this.resolveGoneRightMargin = this.goneRightMargin;
        this.resolvedHorizontalBias = this.horizontalBias;
        this.resolvedGuideBegin = this.guideBegin;
        this.resolvedGuideEnd = this.guideEnd;
        this.resolvedGuidePercent = this.guidePercent;
        if (isRtl) {
            // start/end map to right/left in right-to-left layouts
            if (this.startToEnd != -1) {
                // In RTL, startToEnd wins over startToStart, while endToStart and endToEnd are
                // both copied when set.
                this.resolvedRightToLeft = this.startToEnd;
                startEndDefined = true;
            }
            else if (this.startToStart != -1) {
                this.resolvedRightToRight = this.startToStart;
                startEndDefined = true;
            }
            if (this.endToStart != -1) {
                this.resolvedLeftToRight = this.endToStart;
                startEndDefined = true;
            }
            if (this.endToEnd != -1) {
                this.resolvedLeftToLeft = this.endToEnd;
                startEndDefined = true;
            }
            // Gone start and end margins swap sides in RTL; an unset one keeps the plain left or
            // right gone margin.
            if (this.goneStartMargin != Integer.MIN_VALUE) {
                this.resolveGoneRightMargin = this.goneStartMargin;
            }
            if (this.goneEndMargin != Integer.MIN_VALUE) {
                this.resolveGoneLeftMargin = this.goneEndMargin;
            }
            // Bias is measured from the left, so RTL mirrors it: 0.3 resolves to 0.7. This happens
            // only when some start or end constraint was found.
            if (startEndDefined) {
                this.resolvedHorizontalBias = 1.0F - this.horizontalBias;
            }
            // Only guidelines with orientation 1 that opt into RTL are mirrored, and percent takes
            // priority over begin, begin over end. Example: guidePercent 0.25 resolves to 0.75,
            // and guideBegin 40 becomes resolvedGuideEnd 40.
            if (this.isGuideline && this.orientation == 1 && this.guidelineUseRtl) {
                if (this.guidePercent != -1.0F) {
                    this.resolvedGuidePercent = 1.0F - this.guidePercent;
                    this.resolvedGuideBegin = -1;
                    this.resolvedGuideEnd = -1;
                }
                else if (this.guideBegin != -1) {
                    this.resolvedGuideEnd = this.guideBegin;
                    this.resolvedGuideBegin = -1;
                    this.resolvedGuidePercent = -1.0F;
                }
                else if (this.guideEnd != -1) {
                    this.resolvedGuideBegin = this.guideEnd;
                    this.resolvedGuideEnd = -1;
                    this.resolvedGuidePercent = -1.0F;
                }
            }
        }
        else {
            // In LTR each start or end constraint and gone margin maps straight onto its left or
            // right counterpart, and bias and guides keep their input values.
            if (this.startToEnd != -1) {
                this.resolvedLeftToRight = this.startToEnd;
            }
            if (this.startToStart != -1) {
                this.resolvedLeftToLeft = this.startToStart;
            }
            if (this.endToStart != -1) {
                this.resolvedRightToLeft = this.endToStart;
            }
            if (this.endToEnd != -1) {
                this.resolvedRightToRight = this.endToEnd;
            }
            if (this.goneStartMargin != Integer.MIN_VALUE) {
                this.resolveGoneLeftMargin = this.goneStartMargin;
            }
            if (this.goneEndMargin != Integer.MIN_VALUE) {
                this.resolveGoneRightMargin = this.goneEndMargin;
            }
        }
        // Explicit left/right constraints apply only when no start/end constraint is set, so
        // start/end always take priority. rightToLeft wins over rightToRight, and leftToLeft over
        // leftToRight.
        if (this.endToStart == -1 && this.endToEnd == -1 && this.startToStart == -1 && this.startToEnd == -1) {
            if (this.rightToLeft != -1) {
                this.resolvedRightToLeft = this.rightToLeft;
                // If super left this margin at zero or below while a positive margin was set
                // before, the earlier value is put back.
                if (this.rightMargin <= 0 && originalRightMargin > 0) {
                    this.rightMargin = originalRightMargin;
                }
            }
            else if (this.rightToRight != -1) {
                this.resolvedRightToRight = this.rightToRight;
                if (this.rightMargin <= 0 && originalRightMargin > 0) {
                    this.rightMargin = originalRightMargin;
                }
            }
            if (this.leftToLeft != -1) {
                this.resolvedLeftToLeft = this.leftToLeft;
                if (this.leftMargin <= 0 && originalLeftMargin > 0) {
                    this.leftMargin = originalLeftMargin;
                }
            }
            else if (this.leftToRight != -1) {
                this.resolvedLeftToRight = this.leftToRight;
                if (this.leftMargin <= 0 && originalLeftMargin > 0) {
                    this.leftMargin = originalLeftMargin;
                }
            }
        }
    }
}
