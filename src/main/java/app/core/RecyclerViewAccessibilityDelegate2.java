/*
 * An accessibility delegate that forwards actions and node setup to the owner's itemCache. For
 * GroupedPreferencesAdapter, it also passes the view's adapter position to the adapter.
 */
package app.core;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewAccessibilityDelegate2 extends AccessibilityDelegateCompat {

   public final RecyclerViewHelper owner;


   public RecyclerViewAccessibilityDelegate2(RecyclerViewHelper owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final boolean performAccessibilityAction(View view, int action, Bundle arguments) {
      return this.owner.itemCache.performAccessibilityAction(view, action, arguments);
   }

   @Override
   public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoWrapper info) {
      RecyclerViewHelper owner = this.owner;
      owner.itemCache.onInitializeAccessibilityNodeInfo(view, info);
      RecyclerView recyclerView = owner.recyclerView2;
      recyclerView.getClass();
      RecyclerItemHolder holder = RecyclerView.getChildViewHolderInt(view);
      // Stays -1 when the view has no holder or the holder is not attached to a RecyclerView, and
      // that -1 is passed to the adapter.
      int position = -1;
      if(holder != null) {
         RecyclerView holderOwner = holder.ownerRecyclerView;
         if(holderOwner != null) {
            position = holderOwner.synchronized_(holder);
         }
      }

      RecyclerAdapterBase adapter = recyclerView.getAdapter();
      // Other adapters get only the node info set up by itemCache.
      if(!(adapter instanceof GroupedPreferencesAdapter)) {
         return;
      }

      ((GroupedPreferencesAdapter)adapter).updateAccessibilityPosition(position);
   }
}
