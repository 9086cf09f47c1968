/*
 * A MemoryAccessor subclass that only passes a VisibilityState to its superclass.
 */
package app.core;

public final class VisibilityMemoryAccessor extends MemoryAccessor {
   public VisibilityMemoryAccessor(VisibilityState state) {
      super(state);
   }
}
