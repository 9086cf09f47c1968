/*
 * Draws vertical and horizontal scroll bars over a RecyclerView as an item decoration, and fades
 * them in and out with one ValueAnimator. The constructor sizes the drawables, wires the animator
 * listeners and registers the object as decoration, touch listener and scroll listener on the
 * view. setState controls the pressed look of the vertical thumb and posts closeTask to hide the
 * bars after a delay, while fadeIn restarts the animator from its current value. onDrawOver paints
 * thumbs centered on verticalThumbTop and horizontalThumbLeft. computeScrollDelta turns a cursor
 * drag along a track into a content offset.
 */
package app.core;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class FastScroller extends ItemDecoration
{
    public final ValueAnimator animator;
    public int animationState;
    public final CloseTask closeTask;

    public final StateListDrawable verticalThumbDrawable;
    public final Drawable verticalTrackDrawable;
    public final StateListDrawable horizontalThumbDrawable;
    public final Drawable horizontalTrackDrawable;
    public final int verticalThumbWidth, verticalTrackWidth, horizontalThumbHeight, horizontalTrackHeight;
    public final int margin, minimumRange;

    public final int[] verticalRange = new int[2];
    public final int[] horizontalRange = new int[2];

    /**
     * Last measured RecyclerView size; onDrawOver compares it with the view on each frame to
     * detect a resize.
     */
    public int viewWidth = 0, viewHeight = 0;

    public boolean verticalVisible = false, horizontalVisible = false;

    public int state = 0;

    /**
     * Thumb positions are stored as centers, so drawing and hit tests subtract half the thumb
     * length to get the leading edge.
     */
    public int verticalThumbTop, verticalThumbHeight;
    public int horizontalThumbLeft, horizontalThumbWidth;
    public float scrollOffset, thumbRatio;

    public RecyclerView recyclerView;

    public int pendingState = 0;

    public static final int[] PRESSED_STATE_SET = new int[] {android.R.attr.state_pressed};
    public static final int[] EMPTY_STATE_SET = new int[0];

    // Values of animationState.
    private static final int ANIMATION_STATE_OUT = 0;
    private static final int ANIMATION_STATE_FADING_IN = 1;
    private static final int ANIMATION_STATE_FADING_OUT = 3;

    public FastScroller(
        RecyclerView recyclerView,
        StateListDrawable verticalThumbDrawable,
        Drawable verticalTrackDrawable,
        StateListDrawable horizontalThumbDrawable,
        Drawable horizontalTrackDrawable,
        int defaultSize,
        int scrollbarMargin,
        int minimumRange
    ) {
        // One animator running from 0 to 1 serves both fades; fadeIn retargets it from its current
        // animated value.
        this.animator = ValueAnimator.ofFloat(0, 1);
        this.animationState = ANIMATION_STATE_OUT;
        this.closeTask = new CloseTask(10, this);

        final ScrollListener scrollListener = new ScrollListener(this);

        this.verticalThumbDrawable = verticalThumbDrawable;
        this.verticalTrackDrawable = verticalTrackDrawable;
        this.horizontalThumbDrawable = horizontalThumbDrawable;
        this.horizontalTrackDrawable = horizontalTrackDrawable;
        // Each size is the larger of defaultSize and the drawable's intrinsic width, so a drawable
        // without an intrinsic size, which reports -1, still gets defaultSize pixels.
        this.verticalThumbWidth = Math.max(defaultSize, verticalThumbDrawable.getIntrinsicWidth());
        this.verticalTrackWidth = Math.max(defaultSize, verticalTrackDrawable.getIntrinsicWidth());
        this.horizontalThumbHeight =
                Math.max(defaultSize, horizontalThumbDrawable.getIntrinsicWidth());
        this.horizontalTrackHeight =
                Math.max(defaultSize, horizontalTrackDrawable.getIntrinsicWidth());
        this.margin = scrollbarMargin;
        this.minimumRange = minimumRange;

        this.verticalThumbDrawable.setAlpha(255);
        this.verticalTrackDrawable.setAlpha(255);

        this.animator.addListener(new AnimatorEndListener(this));
        this.animator.addUpdateListener(new AlphaAnimatorListener(this));

        // The field starts null, so this early return happens only when a null RecyclerView is
        // passed, and the scroller then stays detached.
        if (this.recyclerView == recyclerView)
            return;

        if (this.recyclerView != null) {
            final RecyclerView lastRecyclerView = this.recyclerView;
            final ArrayList decorations = lastRecyclerView.mItemDecorations;

            if (lastRecyclerView.mLayout != null)
                lastRecyclerView.mLayout.assertNotInLayoutOrScroll("Cannot remove item decoration during a scroll  or layout");

            decorations.remove(this);

            if (decorations.isEmpty())
                lastRecyclerView.setWillNotDraw(lastRecyclerView.getOverScrollMode() == View.OVER_SCROLL_NEVER);

            lastRecyclerView.markItemDecorInsetsDirty();
            lastRecyclerView.requestLayout();

            this.recyclerView.mOnItemTouchListeners.remove(this);

            if (this.recyclerView.mInterceptingOnItemTouchListener == this)
                this.recyclerView.mInterceptingOnItemTouchListener = null;

            if (this.recyclerView.mScrollListeners != null)
                this.recyclerView.mScrollListeners.remove(scrollListener);

            this.recyclerView.removeCallbacks(this.closeTask);
        }

        this.recyclerView = recyclerView;
        this.recyclerView.addItemDecoration(this);
        this.recyclerView.mOnItemTouchListeners.add(this);

        // mScrollListeners can be null until a first listener is added, so the list is created
        // here before the listener is appended.
        ArrayList listeners = this.recyclerView.mScrollListeners;
        if (listeners == null)
            this.recyclerView.mScrollListeners = listeners = new ArrayList();

        listeners.add(scrollListener);
    }

    // Starts fading the scroll bars in, unless they are already visible or fading in.
    public final void fadeIn()
    {
        switch(this.animationState) {
            case ANIMATION_STATE_FADING_OUT:
                this.animator.cancel();
                // fall through
            case ANIMATION_STATE_OUT:
                this.animationState = ANIMATION_STATE_FADING_IN;
                final ValueAnimator animator = this.animator;
                // Starting from getAnimatedValue keeps the alpha continuous. If a fade-out is
                // cancelled at 0.4, the fade-in runs from 0.4 to 1.0 over 500 ms rather than
                // jumping back to 0.
                animator.setFloatValues((float) animator.getAnimatedValue(), 1.0f);
                animator.setDuration(500);
                animator.setStartDelay(0);
                animator.start();
                break;
            default:
                break;
        }
    }

    // Switches the drag state: presses or releases the vertical thumb, shows the bars and
    // schedules hiding them again.
    public final void setState(int state)
    {
        RecyclerView recyclerView = this.recyclerView;
        CloseTask closeTask = this.closeTask;
        Drawable vThumb = verticalThumbDrawable;

        // Entering state 2 presses the thumb and cancels any pending hide, so the bars stay up for
        // the whole drag.
        if (state == 2 && this.state != 2) {
            vThumb.setState(PRESSED_STATE_SET);
            recyclerView.removeCallbacks(closeTask);
        }

        // State 0 only requests a redraw; every other state makes the bars fade in.
        if (state == 0)
            recyclerView.invalidate();
        else
            fadeIn();

        // Leaving state 2 always takes this branch first, so going from 2 to 1 schedules the hide
        // after 1200 ms rather than 1500. removeCallbacks before postDelayed keeps at most one
        // closeTask pending.
        if (this.state == 2 && state != 2) {
            vThumb.setState(EMPTY_STATE_SET);
            recyclerView.removeCallbacks(closeTask);
            recyclerView.postDelayed(closeTask, 1200);
        } else if (state == 1) {
            recyclerView.removeCallbacks(closeTask);
            recyclerView.postDelayed(closeTask, 1500);
        }

        // Stored last so the checks above compare against the previous state.
        this.state = state;
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent)
    {
        RecyclerView recyclerView = this.recyclerView;

        // A resize only records the new size, resets to state 0 and skips drawing this frame, so
        // positions computed for the old size are never painted.
        if (viewWidth != recyclerView.getWidth() || viewHeight != recyclerView.getHeight()) {
            viewWidth = recyclerView.getWidth();
            viewHeight = recyclerView.getHeight();
            setState(0);
            return;
        }

        // Nothing is drawn while animationState is ANIMATION_STATE_OUT.
        if (animationState == 0)
            return;

        if (verticalVisible) {
            final int width = viewWidth - verticalThumbWidth;
            // Converts the center to a top edge: with verticalThumbTop 300 and verticalThumbHeight
            // 100, the thumb is drawn from y 250 to 350.
            final int topY = verticalThumbTop - verticalThumbHeight / 2;
            final Drawable vThumb = this.verticalThumbDrawable;

            vThumb.setBounds(0, 0, verticalThumbWidth, verticalThumbHeight);
            verticalTrackDrawable.setBounds(0, 0, verticalTrackWidth, viewHeight);

            // In right-to-left layouts the track sits at the left edge. The canvas is translated
            // by the thumb width and mirrored with scale(-1, 1), so the thumb lands flipped in x 0
            // to verticalThumbWidth. The second scale and translate restore the canvas for later
            // decorations.
            if (recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                verticalTrackDrawable.draw(c);
                c.translate(verticalThumbWidth, topY);
                c.scale(-1, 1);
                vThumb.draw(c);
                c.scale(-1, 1);
                c.translate(-verticalThumbWidth, -topY);
            } else {
                // In left-to-right layouts the canvas moves to the right edge, and the final
                // translate undoes both moves so the canvas returns to its starting matrix.
                c.translate(width, 0);
                verticalTrackDrawable.draw(c);
                c.translate(0, topY);
                vThumb.draw(c);
                c.translate(-width, -topY);
            }
        }

        if (horizontalVisible) {
            final int height = viewHeight - horizontalThumbHeight;
            final int leftX = horizontalThumbLeft - horizontalThumbWidth / 2;
            final Drawable hThumb = this.horizontalThumbDrawable;

            hThumb.setBounds(0, 0, horizontalThumbWidth, horizontalThumbHeight);
            horizontalTrackDrawable.setBounds(0, 0, viewWidth, horizontalTrackHeight);

            // The horizontal track spans the full width along the bottom edge, and its thumb is
            // centered on horizontalThumbLeft.
            c.translate(0, height);
            horizontalTrackDrawable.draw(c);
            c.translate(leftX, 0);
            hThumb.draw(c);
            c.translate(-leftX, -height);
        }
    }

    public final boolean isPointOnVerticalThumb(float cursorX, float cursorY)
    {
        // Tests the bottom strip of height horizontalThumbHeight and a span of half a thumb width
        // on each side of horizontalThumbLeft. For example, with left 500 and width 200 it accepts
        // x from 400 to 600.
        if (cursorY >= viewHeight - horizontalThumbHeight) {
            final int left = horizontalThumbLeft - (horizontalThumbWidth / 2);

            return cursorX >= left && cursorX <= horizontalThumbLeft + horizontalThumbWidth / 2;
        }

        return false;
    }

    public final boolean isPointOnHorizontalThumb(float cursorX, float cursorY)
    {
        // Tests the strip of width verticalThumbWidth at the right edge, or at the left edge in
        // right-to-left layouts, and then the span within half a thumb height of verticalThumbTop.
        final boolean rtl = recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

        if (rtl ? cursorX <= verticalThumbWidth :
                  cursorX >= viewWidth - verticalThumbWidth) {

            final int top = verticalThumbTop - (verticalThumbHeight / 2);
            return cursorY >= top && cursorY <= verticalThumbTop + verticalThumbHeight / 2;
        }

        return false;
    }

    public static int computeScrollDelta(
        float startCursor, float updatedCursor, int[] trackEdgeResult, int viewLength, int currentThumbTop, int currentThumbLength
    ) {
        // A zero-length track returns 0 instead of dividing by zero.
        final int scrollbarLength = trackEdgeResult[1] - trackEdgeResult[0];
        if (scrollbarLength == 0)
            return 0;

        // Example: track [0, 1000], cursor moved from 100 to 200, viewLength 5000 and thumb length
        // 500 give percentChanged 0.1, totalPossibleOffset 4500 and scrollingBy 450. With
        // currentThumbTop 1000 the absolute offset 1450 is in range, so 450 is returned. With
        // currentThumbTop 4200 it reaches 4650 and the result is 0.
        final float percentChanged = (updatedCursor - startCursor) / scrollbarLength;
        final int totalPossibleOffset = viewLength - currentThumbLength;
        final int scrollingBy = (int) (percentChanged * totalPossibleOffset);
        final int absoluteOffset = currentThumbTop + scrollingBy;

        // Only scroll if the position would move within the scroll range.
        return absoluteOffset < totalPossibleOffset && absoluteOffset >= 0 ? scrollingBy : 0;
    }
}
