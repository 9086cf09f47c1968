/*
 * ComponentFactory that ignores the container and hands back the value it was built with.
 */
package app.core;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ConstantComponentFactory implements ComponentFactory {
   public final int kind;
   public final Object value;

   public ConstantComponentFactory(int kind, Object value) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final Object create(ComponentContainer container) {
      // Every value of kind reaches the default branch, so kind never changes the result.
      switch(this.kind) {
      default:
         return this.value;
      }
   }
}
