/*
 * Base for callable references to properties. It returns itself as its KProperty view, and
 * getPropertyValue reads a value by delegating to get on the given receiver.
 */
package app.core;

public abstract class PropertyReference extends CallableReferenceBase implements KPropertyMarker {
   public PropertyReference() {
   }

   public PropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }

   @Override
   public final KProperty asKProperty() {
      ReflectionUtils.FACTORY.getClass();
      return this;
   }

   @Override
   public final Object getPropertyValue(Object receiver) {
      return this.get(receiver);
   }
}
