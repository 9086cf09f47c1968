/*
 * Mutable holder of layout fill state: available space, current position, item and layout
 * directions, start and end lines, and three flags.
 */
package app.core;

public final class LayoutState {
    public int available;
    public int currentPosition;
    public boolean infinite;
    public int itemDirection;
    public int layoutDirection;
    public int endLine = 0;
    public boolean recycle;
    public boolean stopInFocusable = false;
    public int startLine = 0;

    @Override
    public final String toString() {
        // The three booleans recycle, infinite and stopInFocusable are left out of the printed
        // form.
        return "LayoutState{mAvailable=" + this.available + ", mCurrentPosition=" + this.currentPosition + ", mItemDirection=" + this.itemDirection + ", mLayoutDirection=" + this.layoutDirection + ", mStartLine=" + this.startLine + ", mEndLine=" + this.endLine + '}';
    }
}
