/*
 * Turns touches near a view's edges into auto-scroll speeds for a list-like ChildViewGroup. On
 * down and move, onTouch runs computeAxisDelta for each axis, which maps the finger's distance
 * into each edge zone through computeEdgeRatio, an accelerate curve and min/max clamps, and writes
 * the signed speeds into the shared scrollState. If canScrollFurther finds room in the vertical
 * direction and edgeReached is clear, it starts scrollRunnable. The first start after a down is
 * delayed by the tap timeout. Up and cancel call updateAnimationState to settle the ramp timing,
 * and onTouch returns false in every case, so events still reach other handlers.
 */
package app.core;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;

import java.util.WeakHashMap;

public final class AutoScrollTouchListener implements View.OnTouchListener {

   /**
    * Created on the first start and then reused for every later start, whether posted or run
    * directly.
    */
   public CloseTask scrollRunnable;

   /**
    * While false, onTouch ignores every event; it starts false.
    */
   public boolean enabled;

   public boolean animating;

   public boolean postedRunnable;

   /**
    * Set once scrolling starts so later move events do not start it again; computeEdgeRatio also
    * gives full strength for a finger past the edge only while it is set.
    */
   public boolean edgeReached;

   public boolean touchActive;

   public final ChildViewGroup view;

   public final ChildViewGroup recyclerView;

   /**
    * Per-axis edge zone as a fraction of the touched view's size, index 0 for x and 1 for y; 0.2
    * means the outer fifth on each side.
    */
   public final float[] relativeEdges;

   /**
    * Caps the edge zone size in pixels; Float.MAX_VALUE leaves it uncapped.
    */
   public final float[] maxVelocity;

   /**
    * Multiplied by the scrolled view's size to give the raw speed before clamping.
    */
   public final float[] scaling;

   public final float[] minVelocity;

   public final float[] maxVelocityLimit;

   public final int delayTime;

   public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();

   public final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();

   public final ScrollState scrollState;

   public AutoScrollTouchListener(ChildViewGroup v) {
      ScrollState state = new ScrollState();
      state.startTime = Long.MIN_VALUE;
      state.lastTime = -1L;
      state.deltaTime = 0L;
      scrollState = state;
      relativeEdges = new float[]{0f, 0f};
      maxVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
      scaling = new float[]{0f, 0f};
      minVelocity = new float[]{0f, 0f};
      maxVelocityLimit = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
      view = v;
      // For density 2.0 the limits come out as (int)(3150.5)/1000 = 3.15 and (int)(630.5)/1000 =
      // 0.63.
      float density = Resources.getSystem().getDisplayMetrics().density;
      // value is already divided by 1000
      float maxVelLimit = (int) (1575.0F * density + 0.5f) / 1000.0F;
      maxVelocityLimit[0] = maxVelLimit;
      maxVelocityLimit[1] = maxVelLimit;

      // value is already divided by 1000
      float minVel = (int) (density * 315.0F + 0.5f) / 1000.0F;
      minVelocity[0] = minVel;
      minVelocity[1] = minVel;

      maxVelocity[0] = Float.MAX_VALUE;
      maxVelocity[1] = Float.MAX_VALUE;
      relativeEdges[0] = .2f;
      relativeEdges[1] = .2f;
      scaling[0] = .001f;
      scaling[1] = .001f;
      delayTime = TAP_TIMEOUT;
      scrollState.rampUpTime = 500;
      scrollState.rampDownTime = 500;
      recyclerView = v;
   }

   /**
    * Checks max before min, so with min above max a large value returns max and a small one
    * returns min.
    */
   public static float clamp(float value, float min, float max) {
      if (value > max) {
         return max;
      }
      if (value < min) {
         return min;
      }
      return value;
   }

   /**
    * Falls linearly from 1 at the edge to 0 at the zone's inner border: value 20 with threshold
    * 100 gives 0.8. A zero threshold returns 0 rather than dividing by zero.
    */
   public final float computeEdgeRatio(float value, float threshold) {
      // value -- дистанция
      // threshold -- размер области
      if (threshold != 0.0F && value < threshold) {
         if (value >= 0.0F) {
            return 1.f - (value / threshold);
         }
         if (edgeReached) {
            return 1.0F;
         }
      }
      return 0.0F;
   }

   /**
    * With maxCoord 500 the zone is 100. Coord 480 gives a start ratio of 0 and an end ratio of
    * 0.8, so the signed ratio is 0.8, and the default accelerate curve (x squared) makes it 0.64.
    * With viewSize 500 the raw speed is 0.64 × 0.5 = 0.32, which is raised to the 0.63 minimum at
    * density 2.0.
    */
   public final float computeAxisDelta(float coord, float maxCoord, float viewSize, int axisIndex) {
      float edgeSize = relativeEdges[axisIndex] * maxCoord;
      float value = 0.0F;
      edgeSize = clamp(edgeSize, 0.0F, maxVelocity[axisIndex]);
      final float startEdgeRatio = computeEdgeRatio(coord, edgeSize);
      final float endEdgeRatio = computeEdgeRatio(maxCoord - coord, edgeSize);
      // Positive near the far edge and negative near the near edge; being in both zones at once
      // cancels out.
      coord = endEdgeRatio - startEdgeRatio;
      if (coord < 0.0F) {
         coord = -accelerateInterpolator.getInterpolation(-coord);
         coord = clamp(coord, -1.0F, 1.0F);
      } else if (coord > 0.0F) {
         coord = accelerateInterpolator.getInterpolation(coord);
         coord = clamp(coord, -1.0F, 1.0F);
      } else {
         return 0.0F;
      }
      if (coord == 0.0F) {
         return 0.0F;
      }
      final float s = scaling[axisIndex];
      final float s1 = minVelocity[axisIndex];
      final float s2 = maxVelocityLimit[axisIndex];
      final float scaledSize = s * viewSize;
      // Sign and magnitude are handled apart so the clamp bounds only the size; any non-zero ratio
      // yields at least the minimum speed.
      if (coord > 0.0F) {
         value = clamp(coord * scaledSize, s1, s2);
      } else {
         value = -clamp(-coord * scaledSize, s1, s2);
      }
      return value;
   }

   /**
    * While animating it only clears edgeReached. Otherwise the time since startTime is clamped to
    * 0..rampDownTime before the value is recomputed: 300 ms gives 300 and 700 ms gives 500.
    */
   public final void updateAnimationState() {
      int elapsed;
      if (animating) {
         edgeReached = false;
         return;
      }
      final long currentTime = AnimationUtils.currentAnimationTimeMillis();
      final int targetTimeSlopover = (int) (currentTime - scrollState.startTime);
      if (targetTimeSlopover > scrollState.rampDownTime) {
         elapsed = scrollState.rampDownTime;
      } else if (targetTimeSlopover < 0) {
         elapsed = 0;
      } else {
         elapsed = targetTimeSlopover;
      }
      scrollState.elapsedDelay = elapsed;
      scrollState.value = scrollState.computeValue(currentTime);
      scrollState.lastTime = currentTime;
   }

   @Override
   public final boolean onTouch(View v, MotionEvent e2) {
      if (enabled) {
         switch (e2.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
               // No break: a down also computes speeds, just as a move does.
               touchActive = true;
               postedRunnable = false;
            case MotionEvent.ACTION_MOVE:
               // The finger position and edge zone use the touched view v, while the speed scale
               // uses the scrolled view.
               final float x = computeAxisDelta(e2.getX(), v.getWidth(), view.getWidth(), 0);
               final float y = computeAxisDelta(e2.getY(), v.getHeight(), view.getHeight(), 1);
               scrollState.dx = x;
               scrollState.dy = y;
               if (!edgeReached && canScrollFurther()) {
                  if (scrollRunnable == null) {
                     scrollRunnable = new CloseTask(3, this);
                  }
                  edgeReached = true;
                  animating = true;
                  // The first start after a down waits delayTime; once postedRunnable is set,
                  // later starts run the task at once.
                  if (!postedRunnable && this.delayTime > 0) {
                     WeakHashMap viewMap = ViewSupport.viewMap;
                     this.view.postOnAnimationDelayed(scrollRunnable, this.delayTime);
                  } else {
                     scrollRunnable.run();
                  }
                  postedRunnable = true;
               }
               break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
               updateAnimationState();
               return false;
         }
      }
      return false;
   }

   public final boolean canScrollFurther() {
      final float val = scrollState.dy;
      // Only the vertical sign matters. For dy 0 the division gives NaN, which casts to 0, so
      // nothing starts.
      final int signY = (int) (val / Math.abs(val));
      Math.abs(scrollState.dx);
      if (signY != 0) {
         final ChildViewGroup recycler = recyclerView;
         final int count = recycler.getCount();
         if (count == 0) {
            return false;
         }
         final int childCount = recycler.getChildCount();
         final int firstPosition = recycler.getFirstVisiblePosition();
         // Downward needs items past the last visible one, or a last child extending below the
         // bottom. Upward needs items before the first, or a first child above the top. An empty
         // list gives false.
         if (signY > 0) {
            return firstPosition + childCount < count
               || recycler.getChildAt(childCount - 1).getBottom() > recycler.getHeight();
         } else if (signY < 0) {
            return firstPosition > 0 || recycler.getChildAt(0).getTop() < 0;
         }
         return false;
      }
      return false;
   }
}
