package app.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

/**
 * Hands out a layout inflater bound to this wrapper, and registers a callback on the fragment's
 * lifecycle.
 */
public final class InflaterContextWrapper extends ContextWrapper {
   public LayoutInflater inflater;
   public LayoutInflater cachedInflater;

   public InflaterContextWrapper(LayoutInflater originalInflater, HostFragment fragment) {
      super(originalInflater.getContext());
      Callback callback = new Callback(4, this);
      this.inflater = originalInflater;
      fragment.lifecycle.addObserver(callback);
   }

   @Override
   public Object getSystemService(String name) {
      // Only the layout inflater service is intercepted; every other name goes to the base
      // context.
      if (!"layout_inflater".equals(name)) {
         return this.getBaseContext().getSystemService(name);
      }
      LayoutInflater cached = this.cachedInflater;
      // The clone is made once and cached. If no inflater was supplied, the base context's
      // inflater is fetched and kept.
      if (cached == null) {
         LayoutInflater base = this.inflater;
         if (base == null) {
            base = (LayoutInflater) this.getBaseContext().getSystemService("layout_inflater");
            this.inflater = base;
         }
         cached = base.cloneInContext(this);
         this.cachedInflater = cached;
      }
      return cached;
   }

   public InflaterContextWrapper(Context context, HostFragment fragment) {
      super(context);
      Callback callback = new Callback(4, this);
      // No inflater is supplied here; it is resolved on first request.
      this.inflater = null;
      fragment.lifecycle.addObserver(callback);
   }
}
