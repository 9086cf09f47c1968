/*
 * Observable value bound to one sign-in client. The constructor registers this object as the
 * client's only listener. onActive sets the client's abstract_ flag, clears two other flags,
 * drains permits from goto_ and starts the client through default_(); onInactive only clears
 * abstract_. A pending owner and observer pair is kept so deliverResult can re-subscribe it, and
 * removing any observer clears that pair.
 */
package app.core;

import com.google.android.gms.auth.api.signin.internal.zbc;

public final class LoaderCallbacks extends ObservableValue {
   public LoaderOwner pendingResult;
   public SignInObserver pendingRequest;
   public final zbc client;

   public LoaderCallbacks(zbc signInClient) {
      this.client = signInClient;
      // A client can hold only one listener; building a second one for it fails here.
      if (signInClient.else_ != null) {
         ErrorThrower.failIllegalStateMessage("There is already a listener registered");
         throw null;
      } else {
         signInClient.else_ = this;
      }
   }

   @Override
   public final void onInactive() {
      this.client.abstract_ = false;
   }

   @Override
   public final void onActive() {
      zbc signInClient = this.client;
      signInClient.abstract_ = true;
      signInClient.instanceof_ = false;
      signInClient.default_ = false;
      signInClient.goto_.drainPermits();
      signInClient.default_();
   }

   @Override
   public final void removeObserver(ValueObserver observer) {
      super.removeObserver(observer);
      // Both pending fields are cleared, so deliverResult does nothing until both are set again.
      this.pendingResult = null;
      this.pendingRequest = null;
   }

   public final void deliverResult() {
      LoaderOwner owner = this.pendingResult;
      SignInObserver request = this.pendingRequest;
      if (owner != null && request != null) {
         // super.removeObserver is used instead of the override, so the pending fields stay set
         // for the observe call below.
         super.removeObserver(request);
         this.observe(owner, request);
      }

   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder(64);
      // Gives text such as LoaderInfo{1a2b3c #0 : zbc{4d5e}}, using identity hashes of this object
      // and the client's class.
      builder.append("LoaderInfo{").append(Integer.toHexString(System.identityHashCode(this))).append(" #0 : ");
      Class clientClass = this.client.getClass();
      builder.append(clientClass.getSimpleName()).append("{").append(Integer.toHexString(System.identityHashCode(clientClass))).append("}}");
      return builder.toString();
   }
}
