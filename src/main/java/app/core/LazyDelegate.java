/*
 * Lets a SerialDescriptor be handed out before the real one is built, deferring construction until
 * the first forwarded call. Each interface method calls getDelegate and passes its arguments
 * through unchanged.
 */
package app.core;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * Forwards every SerialDescriptor call to a delegate that the initializer produces.
 */
public final class LazyDelegate implements SerialDescriptor {
   /**
    * Kotlin's lazy in its default synchronized mode keeps the first successfully computed value,
    * so all later reads reuse it.
    */
   public final Lazy lazy;

   public LazyDelegate(Function0 initializer) {
      this.lazy = LazyKt.lazy(initializer);
   }

   /**
    * Every forwarded call goes through here, so the first of them runs the initializer and
    * surfaces any exception it throws.
    */
   public final SerialDescriptor getDelegate() {
      return (SerialDescriptor)this.lazy.getValue();
   }

   @Override
   public final SerialDescriptor getElementDescriptor(int index) {
      return this.getDelegate().getElementDescriptor(index);
   }

   @Override
   public final String getElementName(int index) {
      return this.getDelegate().getElementName(index);
   }

   @Override
   public final String getSerialName() {
      return this.getDelegate().getSerialName();
   }

   @Override
   public final List getElementAnnotations(int index) {
      return this.getDelegate().getElementAnnotations(index);
   }

   @Override
   public final int getElementIndex(String name) {
      return this.getDelegate().getElementIndex(name);
   }

   @Override
   public final SerialKind getKind() {
      return this.getDelegate().getKind();
   }

   @Override
   public final int getElementsCount() {
      return this.getDelegate().getElementsCount();
   }

   @Override
   public final boolean isElementOptional(int index) {
      return this.getDelegate().isElementOptional(index);
   }
}
