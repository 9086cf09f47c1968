/*
 * Mutable state around one ConstraintWidget given at construction with an int and a boolean, and
 * these three stay fixed. The other widgets, the list, the selection types, the flags and
 * mDockedRatio, which starts at 0, are left for callers to set and read directly.
 */
package app.core;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public final class StateHolder3 {
    public ConstraintWidget bottom;
    public int mAutoSelectedType;
    public ArrayList mList;
    public ConstraintWidget mDockedBottom;
    public ConstraintWidget mDockedMiddle;
    public boolean flag;
    public boolean mWidgetsMatchGraph;
    public int mSelectedType;
    public boolean horizontal;
    public ConstraintWidget mDockedTop;
    public ConstraintWidget mRight;
    public ConstraintWidget top;
    public boolean vertical;
    public float mDockedRatio = 0.0f;
    public final ConstraintWidget mWidgetsToSetVisibility;
    public final int mMatchConstraintDefaultDockedHeight;
    public final boolean mXandY;

    public StateHolder3(ConstraintWidget layoutWidget, int i, boolean z) {
        this.mWidgetsToSetVisibility = layoutWidget;
        this.mMatchConstraintDefaultDockedHeight = i;
        this.mXandY = z;
    }
}
