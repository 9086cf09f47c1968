/*
 * Builds a menu popup on demand and shows it anchored to a view. getPopup creates the popup once,
 * choosing a cascading or a standalone kind by the screen's smaller dimension, and configures it
 * from the fields set so far. showAt applies position options and shows it, and dismiss drops the
 * cached popup so the next getPopup builds a fresh one, then notifies the dismiss listener.
 */
package app.core;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.valdanex.cashreader.R;

public class MenuPopupHelper {
   public final Context context;
   public final MenuBuilder menuBuilder;
   public boolean overlapAnchor;
   public View anchorView;
   public final int initialWidth;
   public final boolean isSubMenu;
   public PopupWindow.OnDismissListener dismissListener;
   public final dismissListener layoutListener;
   public int gravity;
   public PopupMenuBase popup;
   public selectionModel callback;

   public MenuPopupHelper(Context context, MenuBuilder menuBuilder, View anchorView, boolean isSubMenu, int initialWidth, int reserved) {
      // 8388611 is Android's Gravity.START, the default horizontal anchoring.
      this.gravity = 8388611;
      this.layoutListener = new dismissListener(this);
      this.context = context;
      this.menuBuilder = menuBuilder;
      this.anchorView = anchorView;
      this.isSubMenu = isSubMenu;
      this.initialWidth = initialWidth;
   }

   public final boolean isShowing() {
      return this.popup != null && this.popup.isShowing();
   }

   public void dismiss() {
      this.popup = null;
      if (this.dismissListener != null) {
         this.dismissListener.onDismiss();
      }

   }

   public final PopupMenuBase getPopup() {
      // Fields changed after the popup exists do not reach it, since they are only copied in here
      // when it is created.
      if (this.popup == null) {
         WindowManager windowManager = (WindowManager)this.context.getSystemService("window");
         Display display = windowManager.getDefaultDisplay();
         Point size = new Point();
         display.getRealSize(size);

         // Taking the smaller side makes the choice independent of rotation: a 1080x2340 screen
         // compares 1080 with the dimension resource.
         int smallestWidth = Math.min(size.x, size.y);
         int minCascadingWidth = this.context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width);
         PopupMenuBase popup;
         // Wide enough screens get cascading menus.
         if (smallestWidth >= minCascadingWidth) {
            popup = new cascadingMenuPopup(this.context, this.anchorView, this.initialWidth, this.isSubMenu);
         } else {
            popup = new popupStandalone(this.context, this.menuBuilder, this.anchorView, this.initialWidth, this.isSubMenu);
         }

         popup.setMenuAdapter(this.menuBuilder);
         popup.setOnDismissListener(this.layoutListener);
         popup.setAnchorView(this.anchorView);
         popup.setCallback(this.callback);
         popup.setModal(this.overlapAnchor);
         popup.setHorizontalOffset(this.gravity);
         this.popup = popup;
      }

      return this.popup;
   }

   public final void showAt(int x, int y, boolean useOffsets, boolean clipToScreen) {
      PopupMenuBase popup = this.getPopup();
      popup.setClipToScreen(clipToScreen);
      if (useOffsets) {
         // getAbsoluteGravity resolves start and end against the anchor's layout direction;
         // masking with 7 keeps the horizontal part, and 5 means right, so x moves left by the
         // anchor's width.
         if ((Gravity.getAbsoluteGravity(this.gravity, this.anchorView.getLayoutDirection()) & 7) == 5) {
            x -= this.anchorView.getWidth();
         }

         popup.setVerticalOffset(x);
         popup.setWidth(y);
         // Half of a 48dp square in pixels: at density 2.0 this is 48, giving a 96 by 96 rectangle
         // centred on (x, y).
         int halfSize = (int)(48.0F * this.context.getResources().getDisplayMetrics().density / 2.0F);
         Rect epicenter = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
         popup.tempRect = epicenter;
      }

      popup.show();
   }
}
