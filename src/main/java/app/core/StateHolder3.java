package app.core;

import java.util.ArrayList;

public final class StateHolder3 {
    public LayoutWidget bottom;
    public int mAutoSelectedType;
    public ArrayList mList;
    public LayoutWidget mDockedBottom;
    public LayoutWidget mDockedMiddle;
    public boolean flag;
    public boolean mWidgetsMatchGraph;
    public int mSelectedType;
    public boolean horizontal;
    public LayoutWidget mDockedTop;
    public LayoutWidget mRight;
    public LayoutWidget top;
    public boolean vertical;
    public float mDockedRatio = 0.0f;
    public final LayoutWidget mWidgetsToSetVisibility;
    public final int mMatchConstraintDefaultDockedHeight;
    public final boolean mXandY;

    /**
     * Only the three final fields are set here. The others start at null, 0 or false, and
     * mDockedRatio at 0.
     */
    public StateHolder3(LayoutWidget layoutWidget, int i, boolean z) {
        this.mWidgetsToSetVisibility = layoutWidget;
        this.mMatchConstraintDefaultDockedHeight = i;
        this.mXandY = z;
    }
}
