/*
 * Context wrapper bound to the application context that also carries the collaborators passed in
 * at construction. The factory is wrapped in a StateManager, and getLazyValue returns that
 * holder's get() result cast to Result2.
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;

public final class LazyContextWrapper extends ContextWrapper {
   public static final Key2 DEFAULT_KEY = new Key2();
   public final ArrayPoolCache options;
   public final List items;
   public final ArrayMapBase cache;
   public final Sink sink;
   public final Registry2 registry;
   public final StateManager lazyHolder;
   public RequestSession session;

   public LazyContextWrapper(Context context, ArrayPoolCache options, Factory factory, OkHttpTransportImpl transport, ArrayMapBase cache, List items, Sink sink, Registry2 registry) {
      // Wraps the application context rather than the given one, so the wrapper does not hold on
      // to a shorter-lived context.
      super(context.getApplicationContext());
      this.options = options;
      this.items = items;
      this.cache = cache;
      this.sink = sink;
      this.registry = registry;
      this.lazyHolder = new StateManager(factory);
   }

   public final Result2 getLazyValue() {
      return (Result2)this.lazyHolder.get();
   }
}
