/*
 * Base for runnable actions: onPrepare is an optional no-op hook, and onExecute must be supplied.
 */
package app.core;

public abstract class ActionHandler {
   public void onPrepare() {
   }

   public abstract void onExecute();
}
