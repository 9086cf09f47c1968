/*
 * Holds one StateTask reference, fixed at construction.
 */
package app.core;

public final class Holder {

   public final StateTask handler;

   public Holder(StateTask handler) {
      this.handler = handler;
   }
}
