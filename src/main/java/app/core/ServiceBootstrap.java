/*
 * At class load, observes QuirkSettingsHolder's cache on a direct executor, passing changes to a
 * Dispatch that wraps an IndexedCallback.
 */
package app.core;

public abstract class ServiceBootstrap {

   public static volatile Quirks registry;


   static {
      QuirkSettingsHolder holder = QuirkSettingsHolder.INSTANCE;
      DirectExecutor executor = DirectExecutor.getInstance();
      IndexedCallback callback = new IndexedCallback(4);
      holder.cache.observe(executor, new Dispatch(1, callback));
   }
}
