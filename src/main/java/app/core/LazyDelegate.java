package app.core;

import java.util.List;

import kotlin.jvm.functions.Function0;
import app.core.e13;

/**
 * Forwards every e13 call to a delegate that the initializer produces.
 */
public final class LazyDelegate implements e13 {
   public final LazyValue lazy;

   public LazyDelegate(Function0 initializer) {
      this.lazy = new LazyValue(initializer, null, 2, null);
   }

   /**
    * Each forwarded call goes through lazy.getValue(), so the initializer cannot run before the
    * first forwarded call.
    */
   public final e13 getDelegate() {
      return (e13)this.lazy.getValue();
   }

   @Override
   public final e13 break_(int index) {
      return this.getDelegate().break_(index);
   }

   @Override
   public final String continue_(int index) {
      return this.getDelegate().continue_(index);
   }

   @Override
   public final String else_() {
      return this.getDelegate().else_();
   }

   @Override
   public final List goto_(int index) {
      return this.getDelegate().goto_(index);
   }

   @Override
   public final int instanceof_(String name) {
      return this.getDelegate().instanceof_(name);
   }

   @Override
   public final StringDecoder package__2() {
      return this.getDelegate().package__2();
   }

   @Override
   public final int protected_() {
      return this.getDelegate().protected_();
   }

   @Override
   public final boolean throws_(int index) {
      return this.getDelegate().throws_(index);
   }
}
