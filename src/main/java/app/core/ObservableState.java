/*
 * Holds one current value and a set of listeners; subclasses supply loading and lifecycle hooks.
 * setValue, under a lock, replaces the value only when it differs and then posts a snapshot of the
 * listeners to the scheduler's executor.
 */
package app.core;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public abstract class ObservableState {
   public final Object lock;
   public final Context appContext;
   public final LinkedHashSet listeners;
   public final SourceHolder scheduler;
   public Object currentValue;

   public ObservableState(final Context context, final SourceHolder scheduler) {
      this.scheduler = scheduler;
      final Context applicationContext = context.getApplicationContext();
      applicationContext.getClass();
      this.appContext = applicationContext;
      this.lock = new Object();
      this.listeners = new LinkedHashSet();
   }

   public abstract void onDestroy();

   public abstract void onReset();

   public abstract Object loadValue();

   public final void setValue(final Object currentValue) {
      synchronized (this.lock) {
         final Object previousValue = this.currentValue;
         // With no previous value the new one is always taken; an equal non-null value returns
         // without notifying. Example: setting "a" twice notifies once, while setting null over a
         // value clears it and notifies.
         final boolean unset = previousValue == null;
         if (!unset) {
            if (previousValue.equals(currentValue)) {
               return;
            }
         }
         this.currentValue = currentValue;
         // Notify a snapshot of the listeners on the executor
         final List snapshot = CollectionsKt.c(this.listeners);
         ((TaskExecutor)this.scheduler.executor).execute(new TaskRunner(snapshot, 12, this));
         final Unit instance = Unit.INSTANCE;
      }
   }
}
