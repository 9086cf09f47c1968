/*
 * A serializable mutable int that prints as its value.
 */
package app.core;

import java.io.Serializable;

public final class MutableInt implements Serializable {
   public int value;

   public MutableInt() {
   }

   @Override
   public String toString() {
      return String.valueOf(this.value);
   }

   /**
    * The argument is ignored, so value starts at 0.
    */
   public MutableInt(int ignored) {
   }
}
