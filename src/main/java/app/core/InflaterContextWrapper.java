/*
 * A context wrapper that answers requests for the layout inflater service with a LayoutInflater
 * cloned into itself. Every other service name goes to the base context. Both constructors
 * register an observer on the fragment's lifecycle, which ties the cached inflaters to the
 * fragment.
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public final class InflaterContextWrapper extends ContextWrapper {
   public LayoutInflater inflater;
   public LayoutInflater cachedInflater;

   public InflaterContextWrapper(LayoutInflater originalInflater, Fragment fragment) {
      super(originalInflater.getContext());
      LifecycleEventObserver callback = releaseOnDestroy();
      this.inflater = originalInflater;
      fragment.getLifecycle().addObserver(callback);
   }

   @Override
   public Object getSystemService(String name) {
      // The string "layout_inflater" is the standard Context.LAYOUT_INFLATER_SERVICE name.
      if (!"layout_inflater".equals(name)) {
         return this.getBaseContext().getSystemService(name);
      }
      LayoutInflater cached = this.cachedInflater;
      // Builds the clone lazily on the first request. If there is no source inflater (the second
      // constructor, or after ON_DESTROY cleared both fields), one is fetched from the base
      // context, so a later request rebuilds instead of failing.
      if (cached == null) {
         LayoutInflater base = this.inflater;
         if (base == null) {
            base = (LayoutInflater) this.getBaseContext().getSystemService("layout_inflater");
            this.inflater = base;
         }
         // Cloning into this wrapper makes inflated views see this context, so their own inflater
         // lookups come back here.
         cached = base.cloneInContext(this);
         this.cachedInflater = cached;
      }
      return cached;
   }

   public InflaterContextWrapper(Context context, Fragment fragment) {
      super(context);
      LifecycleEventObserver callback = releaseOnDestroy();
      // With no source inflater, the first layout_inflater request falls back to the base
      // context's inflater.
      this.inflater = null;
      fragment.getLifecycle().addObserver(callback);
   }

   /** Drops the inflaters when the fragment is destroyed, so they do not outlive it. */
   private LifecycleEventObserver releaseOnDestroy() {
      return (source, event) -> {
         if (event == Lifecycle.Event.ON_DESTROY) {
            this.inflater = null;
            this.cachedInflater = null;
         }
      };
   }
}
