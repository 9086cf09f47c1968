/*
 * Accessibility delegate for a RecyclerView that lets its layout manager take part in actions,
 * events and node info after the base handling has run. Each path skips the layout manager when
 * d() returns true or no layout manager is set.
 */
package app.core;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewAccessibilityDelegate extends AccessibilityDelegateCompat {
   public final DefaultItemDelegate itemDelegate;
   public final RecyclerView recyclerView;

   public RecyclerViewAccessibilityDelegate(RecyclerView recyclerView) {
      this.recyclerView = recyclerView;
      AccessibilityDelegateCompat delegate = this.getItemDelegate();
      // In this class, getItemDelegate still reads the unassigned field here and returns null, so
      // a new DefaultItemDelegate wrapping this delegate is built; an override that returns a
      // DefaultItemDelegate is kept instead.
      DefaultItemDelegate itemDelegate;
      if (delegate != null && delegate instanceof DefaultItemDelegate) {
         itemDelegate = (DefaultItemDelegate)delegate;
      } else {
         itemDelegate = new DefaultItemDelegate(this);
      }

      this.itemDelegate = itemDelegate;
   }

   // Subclasses may supply their own item delegate; it is queried from the constructor.
   public AccessibilityDelegateCompat getItemDelegate() {
      return this.itemDelegate;
   }

   @Override
   public final boolean performAccessibilityAction(View host, int action, Bundle arguments) {
      boolean handled;
      // The base handling wins, and the layout manager is asked only when the base handling
      // declines the action.
      if (super.performAccessibilityAction(host, action, arguments)) {
         handled = true;
      } else {
         RecyclerView view = this.recyclerView;
         if (!view.d() && view.getLayoutManager() != null) {
            handled = view.getLayoutManager().performAccessibilityAction(action, arguments);
         } else {
            handled = false;
         }
      }

      return handled;
   }

   @Override
   public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
      super.onInitializeAccessibilityEvent(host, event);
      // d() is checked on the stored RecyclerView, but the layout manager is taken from host.
      if (host instanceof RecyclerView && !this.recyclerView.d()) {
         RecyclerView view = (RecyclerView)host;
         if (view.getLayoutManager() != null) {
            view.getLayoutManager().onInitializeAccessibilityEvent(event);
         }
      }

   }

   @Override
   public void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
      defaultDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
      RecyclerView view = this.recyclerView;
      if (!view.d() && view.getLayoutManager() != null) {
         RecyclerLayoutManager layoutManager = view.getLayoutManager();
         view = layoutManager.recyclerView;
         // The default delegate fills the unwrapped node first, then the layout manager adds to it
         // using fields i and y0 of its own RecyclerView.
         layoutManager.onInitializeAccessibilityNodeInfo(view.i, view.y0, info);
      }

   }
}
