/*
 * Accessibility delegate for a ViewGroup that stops click events raised by its children from
 * propagating, and passes every other event type to the default handling.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

public final class ClickAccessibilityDelegate extends View.AccessibilityDelegate {
   @Override
   public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
      // Each getClass call throws NullPointerException if its argument is null.
      host.getClass();
      child.getClass();
      event.getClass();
      boolean result;
      // Click events from children are not forwarded.
      if (event.getEventType() == 1) {
         result = false;
      } else {
         result = super.onRequestSendAccessibilityEvent(host, child, event);
      }

      return result;
   }
}
