/*
 * Toggleable wrapper whose value is the given NodeList; isEnabled returns false whatever the list
 * holds.
 */
package app.core;

public final class SuccessResult implements Toggleable {
   public final kotlinx.coroutines.NodeList response;

   public SuccessResult(kotlinx.coroutines.NodeList response) {
      super();
      this.response = response;
   }

   @Override
   public final boolean isEnabled() {
      return false;
   }

   @Override
   public final kotlinx.coroutines.NodeList getValue() {
      return this.response;
   }
}
