/*
 * Wraps one object, which obtain fills with an AccessibilityNodeInfo.CollectionItemInfo for one
 * grid cell. getResult returns that object, getName2 embeds it in a message, and run does nothing.
 */
package app.core;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionItemHolder implements Callback7, Named {
   public final Object value;

   public CollectionItemHolder(Object value) {
      this.value = value;
   }

   public static CollectionItemHolder obtain(boolean selected, int rowIndex, int rowSpan, int columnIndex, int columnSpan) {
      // The fifth argument is the heading flag and is always false here. The caller's selected
      // flag is passed last.
      Object info = AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected);
      return new CollectionItemHolder(info);
   }

   @Override
   public Object getResult() {
      return this.value;
   }

   @Override
   public String getName2() {
      return "attempted to overwrite the existing value '" + this.value + "'";
   }

   @Override
   public void run() {
   }
}
