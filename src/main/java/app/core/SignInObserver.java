/*
 * Forwards each result to the delegate consumer and records that at least one arrived; the zbc
 * argument is not kept, and toString shows the delegate.
 */
package app.core;

import com.google.android.gms.auth.api.signin.internal.zbc;

public final class SignInObserver implements ResultCallback7 {

   public boolean hasValue = false;
   public final ValueConsumer delegate;

   public SignInObserver(zbc parent, ValueConsumer delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void onResult(Object result) {
      this.hasValue = true;
      this.delegate.accept(result);
   }

   @Override
   public final String toString() {
      return delegate.toString();
   }
}
