/*
 * Smooth-scrolls a RecyclerView toward a target adapter position. Until the target view is found,
 * onSeekTargetStep subtracts each scrolled step from the remaining distance. When both axes run
 * out, it aims another 10000 pixels along the layout manager's scroll vector with linear motion.
 * Once targetView holds a view at targetPosition, updateTarget computes the offset that brings it
 * inside the padded area, plus a decelerating motion; the action runs and reset ends the scroll.
 * Every motion is written into the single shared action and started by runIfNecessary.
 */
package app.core;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public class LinearScroller {

   public RecyclerView recyclerView;

   public LayoutManager layoutManager;

   public boolean running;

   /**
    * Pixels left in the current seek run; the sign gives the direction.
    */
   public int remainingDx;

   public int remainingDy;

   public PointF targetVector;

   public boolean calculated;

   /**
    * Milliseconds per pixel, computed once on first use because displayMetrics is fixed at
    * construction.
    */
   public float distancePerPixel;

   public View targetView;

   /**
    * Reused for every step; changed marks that new values were written.
    */
   public final Action action;

   public int targetPosition = -1;

   /**
    * Set after a step that posted another animation frame, which lets the next step call u with
    * the scroll vector's signs.
    */
   public boolean targetPending;

   public final LinearInterpolator linearInterpolator = new LinearInterpolator();

   public final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

   public final DisplayMetrics displayMetrics;

   public LinearScroller(Context context) {
      Action action = new Action();
      action.targetPosition = -1;
      action.changed = false;
      action.dx = 0;
      action.dy = 0;
      action.duration = Integer.MIN_VALUE;
      action.interpolator = null;
      this.action = action;
      calculated = false;
      remainingDx = 0;
      remainingDy = 0;
      displayMetrics = context.getResources().getDisplayMetrics();
   }

   /**
    * Snap to start (-1): view 50..150 in box 0..500 gives -50. Snap to any (0): view -30..70 gives
    * 30, view 450..550 gives -50, and a view already inside gives 0. Any other preference goes to
    * Errors.fail, and the method returns 0 if that call returns.
    */
   public static int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                      int snapPreference) {
      switch (snapPreference) {
         case -1: // snap to start
            return boxStart - viewStart;
         case 1: // snap to end
            return boxEnd - viewEnd;
         case 0: // snap to any
            final int dtStart = boxStart - viewStart;
            if (dtStart > 0) {
               return dtStart;
            }
            final int dtEnd = boxEnd - viewEnd;
            if (dtEnd < 0) {
               return dtEnd;
            }
            return 0;
         default:
            Errors.fail("snap preference should be one of the"
               + " constants defined in SmoothScroller, starting with SNAP_");
            return 0;
      }
   }

   /**
    * 25 ms per inch: 160 dpi gives 0.15625 ms per pixel.
    */
   public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
      return 25.0F / displayMetrics.densityDpi;
   }

   public final int calculateTimeForScrolling(int dx) {
      float absDx = Math.abs(dx);
      if (!this.calculated) {
         this.distancePerPixel = this.calculateSpeedPerPixel(this.displayMetrics);
         this.calculated = true;
      }

      // At 160 dpi, 1000 px gives ceil(156.25) = 157 ms.
      return (int) Math.ceil(absDx * this.distancePerPixel);
   }

   public final void onSeekTargetStep(int dx, int dy) {
      final RecyclerView recyclerView = this.recyclerView;
      PointF pointF;
      // With no target or no RecyclerView this stops the scroll, though reset returns at once when
      // not running.
      if (this.targetPosition == -1 || recyclerView == null) {
         this.reset();
      }
      // Runs only before the target view exists; a zero or missing vector skips the call.
      if (this.targetPending && this.targetView == null && this.layoutManager != null) {
         if (this.layoutManager instanceof ScrollVectorProvider) {
            pointF = ((ScrollVectorProvider) this.layoutManager).computeScrollVectorForPosition(this.targetPosition);
         } else {
            pointF = null;
         }
         if (pointF != null && (pointF.x != 0.0F || pointF.y != 0.0F)) {
            recyclerView.u((int) Math.signum(pointF.x), (int) Math.signum(pointF.y), null);
         }
      }
      this.targetPending = false;
      final View targetView = this.targetView;
      final Action action = this.action;
      if (targetView != null) {
         ChildViewHolder holder = RecyclerView.a(targetView);
         // A view holding another adapter position is dropped so the search goes on.
         if ((holder != null ? holder.getAdapterPosition() : -1) == this.targetPosition) {
            State state = recyclerView.y0;
            this.updateTarget(this.targetView, action);
            action.runIfNecessary(recyclerView);
            this.reset();
         } else {
            this.targetView = null;
         }
      }

      if (this.running) {
         final State state = recyclerView.y0;
         // handle the case where the set adapter becomes empty
         if (this.recyclerView.F.getItemCount() == 0) {
            reset();
         } else {
            int remainingDx = this.remainingDx;
            // Remaining 100 with a step of 30 leaves 70; remaining 20 with a step of 30 would go
            // to -10, so the check below sets 0.
            int newDx = remainingDx - dx;
            // stop at zero once the remaining distance changes sign
            if (remainingDx * newDx <= 0) {
               newDx = 0;
            }
            this.remainingDx = newDx;
            int remainingDy = this.remainingDy;
            int newDy = remainingDy - dy;
            if (remainingDy * newDy <= 0) {
               newDy = 0;
            }
            this.remainingDy = newDy;
            // Both axes are exhausted, so the vector is normalized: (0, 3) becomes (0, 1) and
            // remainingDy becomes 10000. The action goes 1.2 times further and longer: dy 12000
            // over (int)(1563 × 1.2) = 1875 ms at 160 dpi.
            if (newDx == 0 && newDy == 0) {
               if (this.layoutManager instanceof ScrollVectorProvider) {
                  pointF = ((ScrollVectorProvider) this.layoutManager).computeScrollVectorForPosition(this.targetPosition);
               } else {
                  pointF = null;
               }
               if (pointF != null && (pointF.x != 0.0F || pointF.y != 0.0F)) {
                  float mag = (float) Math.sqrt(pointF.y * pointF.y + pointF.x * pointF.x);
                  pointF.x /= mag;
                  pointF.y /= mag;
                  this.targetVector = pointF;
                  this.remainingDx = (int) (pointF.x * 10000.0F);
                  this.remainingDy = (int) (pointF.y * 10000.0F);
                  int time =
                     this.calculateTimeForScrolling(10000);
                  action.dx = (int) (this.remainingDx * 1.2F);
                  action.dy = (int) (this.remainingDy * 1.2F);
                  action.duration = (int) (time * 1.2F);
                  action.interpolator = this.linearInterpolator;
                  action.changed = true;
               } else {
                  // No direction is known, so the position is handed to the action and the scroll
                  // stops.
                  action.targetPosition = this.targetPosition;
                  this.reset();
               }
            }
         }
         // Read before runIfNecessary; another frame is posted only while a target position is set
         // and the scroll is still running.
         final boolean changed = action.targetPosition >= 0;
         action.runIfNecessary(recyclerView);
         if (changed && this.running) {
            this.targetPending = true;
            recyclerView.v0.postOnAnimation();
         }
      }
   }

   /**
    * The snap side follows targetVector. Moving forward snaps to the end, moving backward to the
    * start, and with no movement on an axis the view gets the smallest shift that makes it fit.
    * View bounds include decor insets and margins. For dy -300 and dx 0 at 160 dpi, the distance
    * takes 47 ms; dividing by 0.3356 and rounding up gives 141 ms, with action dy 300.
    */
   public void updateTarget(View view, Action action) {
      PointF targetVector = this.targetVector;
      int horizontalPreference;
      if (targetVector != null && targetVector.x != 0.0F) {
         horizontalPreference = targetVector.x > 0.0F ? 1 : -1;
      } else {
         horizontalPreference = 0;
      }
      LayoutManager layoutManager = this.layoutManager;
      int dx;
      if (layoutManager != null && layoutManager.canScrollHorizontally()) {
         ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
         dx = calculateDtToFit(
            view.getLeft() - ((ItemLayoutParams) view.getLayoutParams()).decorInsets.left - layoutParams.leftMargin,
            view.getRight() + ((ItemLayoutParams) view.getLayoutParams()).decorInsets.right + layoutParams.rightMargin,
            layoutManager.getPaddingLeft(), layoutManager.width - layoutManager.getPaddingRight(),
            horizontalPreference);
      } else {
         dx = 0;
      }
      int verticalPreference;
      if (targetVector != null && targetVector.y != 0.0F) {
         verticalPreference = targetVector.y > 0.0F ? 1 : -1;
      } else {
         verticalPreference = 0;
      }
      int dy = 0;
      if (layoutManager != null && layoutManager.canScrollVertically()) {
         ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
         dy = calculateDtToFit(
            view.getTop() - ((ItemLayoutParams) view.getLayoutParams()).decorInsets.top - layoutParams.topMargin,
            view.getBottom() + ((ItemLayoutParams) view.getLayoutParams()).decorInsets.bottom + layoutParams.bottomMargin,
            layoutManager.getPaddingTop(), layoutManager.height - layoutManager.getPaddingBottom(),
            verticalPreference);
      }
      final int distance = (int) Math.sqrt(dy * dy + dx * dx);
      final int time = (int) Math.ceil(calculateTimeForScrolling(distance) / 0.3356);
      // A zero distance gives time 0 and leaves the action unchanged.
      if (time > 0) {
         // Negated because calculateDtToFit gives how far the view must move, while the action
         // scrolls the content.
         action.dx = -dx;
         action.dy = -dy;
         action.duration = time;
         action.interpolator = this.decelerateInterpolator;
         action.changed = true;
      }
   }

   public final void reset() {
      if (!running) {
         return;
      }
      running = false;
      remainingDy = 0;
      remainingDx = 0;
      targetVector = null;
      recyclerView.y0.targetPosition = -1;
      targetView = null;
      targetPosition = -1;
      targetPending = false;
      // trigger a cleanup
      if (layoutManager.running == this) {
         layoutManager.running = null;
      }
      layoutManager = null;
      recyclerView = null;
   }
}
