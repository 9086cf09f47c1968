/*
 * Shows a text tooltip window over an anchor view. A long click shows it at once from the view's
 * center, hover moves queue a show after the long-press timeout, and a hover exit or the anchor's
 * detach hides it. Two static slots coordinate every instance, so showing one tooltip cancels any
 * queued show and hides the other one on screen. show builds an EglRequest popup, positions it
 * against the anchor and the window's visible frame, adds it through WindowManager and posts an
 * auto-hide; hide removes it and clears whichever slots point at this tooltip.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import com.valdanex.cashreader.R;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

public final class ViewTooltip implements View.OnLongClickListener, View.OnHoverListener, View.OnAttachStateChangeListener {
   // tooltip whose delayed show is pending
   public static ViewTooltip activeTooltip;
   // tooltip that is currently on screen
   public static ViewTooltip hoverTooltip;
   public final View anchorView;
   public final CharSequence text;
   /**
    * Anchor-relative point the tooltip is placed from: the last hover position, or the view center
    * after a long click.
    */
   public int anchorY;
   public EglRequest popup;
   /**
    * Posted after the long-press timeout by setActiveTooltip, and removed when another tooltip
    * takes the pending slot.
    */
   public final CallbackRunnable showRunnable = new CallbackRunnable(this, 0);
   /**
    * Posted by show with the auto-hide timeout and removed by hide.
    */
   public final CallbackRunnable hideRunnable = new CallbackRunnable(this, 1);
   /**
    * Hover moves within this many pixels of anchorX and anchorY on both axes don't restart the
    * show delay.
    */
   public final int touchSlop;
   public int anchorX;
   /**
    * When true, the next hover move is taken without the slop check; it is set at construction and
    * after each hide or hover exit.
    */
   public boolean ignoreHover;
   /**
    * Whether the current popup came from a long click; it picks the placement, the hide timeout
    * and whether hover is ignored.
    */
   public boolean fromTouch;

   public ViewTooltip(View anchorView, CharSequence text) {
      super();
      this.anchorView = anchorView;
      this.text = text;
      ViewConfiguration configuration = ViewConfiguration.get(anchorView.getContext());
      Method cachedMethod = ViewReflection.cachedMethod;
      int slop;
      // From API 28 the platform hover slop is used; older versions fall back to half the touch
      // slop, e.g. a 16 px touch slop gives 8.
      if (Build.VERSION.SDK_INT >= 28) {
         slop = AndroidApiHelper.getScaledHoverSlop(configuration);
      } else {
         slop = configuration.getScaledTouchSlop() / 2;
      }

      this.touchSlop = slop;
      this.ignoreHover = true;
      // These calls replace any long-click or hover listener already set on the anchor.
      anchorView.setOnLongClickListener(this);
      anchorView.setOnHoverListener(this);
   }

   /**
    * Only one delayed show can be pending across all tooltips: the previous one's showRunnable is
    * removed before the new one is posted, and null just cancels.
    */
   public static void setActiveTooltip(ViewTooltip tooltip) {
      ViewTooltip previous = activeTooltip;
      if (previous != null) {
         previous.anchorView.removeCallbacks(previous.showRunnable);
      }

      activeTooltip = tooltip;
      if (tooltip != null) {
         tooltip.anchorView.postDelayed(tooltip.showRunnable, (long)ViewConfiguration.getLongPressTimeout());
      }

   }

   public final void show(boolean fromTouch) {
      View anchor = this.anchorView;
      // A detached anchor is skipped, since the popup takes its window token from the anchor.
      if (!anchor.isAttachedToWindow()) {
         return;
      }

      // Clears any queued show, this one's included, and hides a different tooltip already on
      // screen before claiming hoverTooltip.
      setActiveTooltip((ViewTooltip)null);
      ViewTooltip shown = hoverTooltip;
      if (shown != null) {
         shown.hide();
      }

      hoverTooltip = this;
      this.fromTouch = fromTouch;
      // A new popup is built on each show; it supplies the content and message views, the window
      // layout params and the location arrays and frame filled in below.
      EglRequest tooltipPopup = new EglRequest(anchor.getContext());
      View contentView = (View)tooltipPopup.contentView;
      Context context = (Context)tooltipPopup.context;
      this.popup = tooltipPopup;
      int offsetX = this.anchorX;
      int offsetY = this.anchorY;
      boolean touch = this.fromTouch;
      WindowManager.LayoutParams params = (WindowManager.LayoutParams)tooltipPopup.layoutParams;
      // A content view still in a window is removed first so that it can be added again below.
      if (contentView.getParent() != null && contentView.getParent() != null) {
         ((WindowManager)context.getSystemService("window")).removeView(contentView);
      }

      ((TextView)tooltipPopup.messageView).setText(this.text);
      int[] rootLocation = (int[])tooltipPopup.rootLocation;
      int[] anchorLocation = (int[])tooltipPopup.anchorLocation;
      Rect displayFrame = (Rect)tooltipPopup.displayFrame;
      params.token = anchor.getApplicationWindowToken();
      // Anchors narrower than the threshold get the tooltip at their horizontal middle, ignoring
      // anchorX.
      int threshold = context.getResources().getDimensionPixelOffset(R.dimen.tooltip_precise_anchor_threshold);
      if (anchor.getWidth() < threshold) {
         offsetX = anchor.getWidth() / 2;
      }

      int anchorBottom;
      int anchorTop;
      // Tall anchors get a vertical band of extraOffset on each side of anchorY; shorter ones use
      // their full height, from 0 to getHeight().
      if (anchor.getHeight() >= threshold) {
         int extraOffset = context.getResources().getDimensionPixelOffset(R.dimen.tooltip_precise_anchor_extra_offset);
         anchorBottom = offsetY + extraOffset;
         anchorTop = offsetY - extraOffset;
      } else {
         anchorBottom = anchor.getHeight();
         anchorTop = 0;
      }

      params.gravity = 49;
      int yOffset = context.getResources().getDimensionPixelOffset(touch ? R.dimen.tooltip_y_offset_touch : R.dimen.tooltip_y_offset_non_touch);
      View rootView = anchor.getRootView();
      ViewGroup.LayoutParams rootParams = rootView.getLayoutParams();
      // Unless the root belongs to a window of type 2, the context chain is unwrapped to find an
      // Activity, whose decor view becomes the root; with no Activity, the anchor's own root view
      // stays.
      if (!(rootParams instanceof WindowManager.LayoutParams) || ((WindowManager.LayoutParams)rootParams).type != 2) {
         for (Context ctx = anchor.getContext(); ctx instanceof ContextWrapper; ctx = ((ContextWrapper)ctx).getBaseContext()) {
            if (ctx instanceof Activity) {
               rootView = ((Activity)ctx).getWindow().getDecorView();
               break;
            }
         }
      }

      if (rootView != null) {
         rootView.getWindowVisibleDisplayFrame(displayFrame);
         // A frame with negative left and top is replaced by the full display size below the
         // platform status bar height, or below 0 if that resource is missing.
         if (displayFrame.left < 0 && displayFrame.top < 0) {
            Resources resources = context.getResources();
            int statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = statusBarId != 0 ? resources.getDimensionPixelSize(statusBarId) : 0;
            DisplayMetrics metrics = resources.getDisplayMetrics();
            displayFrame.set(0, statusBarHeight, metrics.widthPixels, metrics.heightPixels);
         }

         rootView.getLocationOnScreen(rootLocation);
         anchor.getLocationOnScreen(anchorLocation);
         // Anchor coordinates are made relative to the root, and x is then counted from the root's
         // horizontal middle, e.g. anchor left 100, offsetX 50 and root width 1080 give 100 + 50 -
         // 540 = -390.
         int left = anchorLocation[0] -= rootLocation[0];
         anchorLocation[1] -= rootLocation[1];
         params.x = left + offsetX - rootView.getWidth() / 2;
         int spec = View.MeasureSpec.makeMeasureSpec(0, 0);
         contentView.measure(spec, spec);
         int measuredHeight = contentView.getMeasuredHeight();
         int top = anchorLocation[1];
         // Example: anchor top 300, band 0..100, yOffset 20 and tooltip height 80 give aboveY 200
         // and belowY 420.
         int aboveY = top + anchorTop - yOffset - measuredHeight;
         int belowY = top + anchorBottom + yOffset;
         // Touch-shown tooltips go above when aboveY isn't negative, otherwise below; the others
         // go below if they fit within the visible frame's height, otherwise above.
         if (touch) {
            if (aboveY >= 0) {
               params.y = aboveY;
            } else {
               params.y = belowY;
            }
         } else if (measuredHeight + belowY <= displayFrame.height()) {
            params.y = belowY;
         } else {
            params.y = aboveY;
         }
      }

      ((WindowManager)context.getSystemService("window")).addView(contentView, params);
      // Registered after the popup is added so that detaching the anchor hides it through
      // onViewDetachedFromWindow; hide unregisters it.
      anchor.addOnAttachStateChangeListener(this);
      long timeout;
      // Touch tooltips hide after 2500 ms; the others after 3000 or 15000 ms minus the long-press
      // timeout, chosen by bit 1 of the system UI visibility, e.g. 15000 - 500 = 14500.
      if (this.fromTouch) {
         timeout = 2500L;
      } else {
         WeakHashMap viewMap = ViewCompatHolder.viewMap;
         long pressTimeout;
         long baseTimeout;
         if ((anchor.getWindowSystemUiVisibility() & 1) == 1) {
            pressTimeout = (long)ViewConfiguration.getLongPressTimeout();
            baseTimeout = 3000L;
         } else {
            pressTimeout = (long)ViewConfiguration.getLongPressTimeout();
            baseTimeout = 15000L;
         }

         timeout = baseTimeout - pressTimeout;
      }

      CallbackRunnable hide = this.hideRunnable;
      // Removing first leaves at most one pending hide per anchor.
      anchor.removeCallbacks(hide);
      anchor.postDelayed(hide, timeout);
   }

   public final void hide() {
      ViewTooltip shown = hoverTooltip;
      View anchor = this.anchorView;
      // Only the tooltip on screen tears down its popup; resetting ignoreHover lets the next hover
      // move queue a new show at once.
      if (shown == this) {
         hoverTooltip = null;
         EglRequest tooltipPopup = this.popup;
         if (tooltipPopup != null) {
            View contentView = (View)tooltipPopup.contentView;
            if (contentView.getParent() != null) {
               ((WindowManager)((Context)tooltipPopup.context).getSystemService("window")).removeView(contentView);
            }

            this.popup = null;
            this.ignoreHover = true;
            anchor.removeOnAttachStateChangeListener(this);
         }
      }

      // A show still queued for this tooltip is cancelled too.
      if (activeTooltip == this) {
         setActiveTooltip((ViewTooltip)null);
      }

      // Runs in every case, so a pending hide for this anchor is dropped.
      anchor.removeCallbacks(this.hideRunnable);
   }

   @Override
   public final boolean onHover(View view, MotionEvent event) {
      // Hover is ignored while a touch-shown popup is up, and whenever touch exploration is on.
      if (this.popup == null || !this.fromTouch) {
         View anchor = this.anchorView;
         AccessibilityManager accessibility = (AccessibilityManager)anchor.getContext().getSystemService("accessibility");
         if (!accessibility.isEnabled() || !accessibility.isTouchExplorationEnabled()) {
            int action = event.getAction();
            // 7 is a hover move, 10 a hover exit
            if (action != 7) {
               if (action == 10) {
                  this.ignoreHover = true;
                  this.hide();
                  return false;
               }
            } else if (anchor.isEnabled() && this.popup == null) {
               int x = (int)event.getX();
               int y = (int)event.getY();
               if (!this.ignoreHover) {
                  int slop = this.touchSlop;
                  // Example with slop 8: from the last point (100, 100), a move to (105, 103) is
                  // ignored, while (110, 100) records the new point and restarts the delay.
                  if (Math.abs(x - this.anchorX) <= slop && Math.abs(y - this.anchorY) <= slop) {
                     return false;
                  }
               }

               this.anchorX = x;
               this.anchorY = y;
               this.ignoreHover = false;
               setActiveTooltip(this);
            }
         }
      }

      // Returning false leaves hover events unconsumed, so the view's own handling still runs.
      return false;
   }

   @Override
   public final boolean onLongClick(View view) {
      // A long click places the tooltip from the view center in touch mode and consumes the event
      // by returning true.
      this.anchorX = view.getWidth() / 2;
      this.anchorY = view.getHeight() / 2;
      this.show(true);
      return true;
   }

   @Override
   public final void onViewAttachedToWindow(View view) {
   }

   @Override
   public final void onViewDetachedFromWindow(View view) {
      // Detaching the anchor removes its popup and its pending callbacks.
      this.hide();
   }
}
