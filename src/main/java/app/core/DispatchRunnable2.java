/*
 * Runnable that hands a CallbackHost's pending data to one CallbackTarget, choosing the path by
 * mode. In both paths it checks the target's state guard, locks the target and then the host,
 * delivers only if the target is still in the host's listener set, and then calls finishDispatch.
 * Any failure during delivery is wrapped in CallbackException and skips finishDispatch.
 */
package app.core;

public final class DispatchRunnable2 implements Runnable {
   public final CallbackHost owner;
   public final CallbackTarget callerState;
   public final int mode;

   public DispatchRunnable2(CallbackHost owner, CallbackTarget callerState, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.callerState = callerState;
   }

   @Override
   public final void run() {
       // Mode 0 delivers the pending code; every other mode delivers the pending target.
       switch (this.mode) {
           case 0: {
               CallbackTarget target = this.callerState;
               target.stateGuard.check();
               // Target lock then host lock; other code that takes both must use this order or
               // risk deadlock.
               synchronized (target.lock) {
                   synchronized (this.owner) {
                       ListenerSet listeners = this.owner.listeners;
                       // A target removed from the listeners before this runs is skipped, matched
                       // through ExecutorKey equality.
                       if (listeners.items.contains(new ExecutorKey(this.callerState, ArrayFormatter.DEFAULT))) {
                           CallbackHost host = this.owner;
                           try {
                               this.callerState.deliverCode(host.pendingCode, 5);
                           } catch (Throwable e) {
                               throw new CallbackException(e);
                           }
                       }
                       // Runs whether or not the target was still registered, so the host ends
                       // this dispatch either way.
                       this.owner.finishDispatch();
                   }
               }
               return;
           }
           default: {
               CallbackTarget target = this.callerState;
               target.stateGuard.check();
               synchronized (target.lock) {
                   synchronized (this.owner) {
                       ListenerSet listeners = this.owner.listeners;
                       if (listeners.items.contains(new ExecutorKey(this.callerState, ArrayFormatter.DEFAULT))) {
                           // The pending target is prepared before delivery.
                           this.owner.pendingTarget.prepare();
                           CallbackHost host = this.owner;
                           try {
                               this.callerState.deliverTarget(host.pendingTarget, host.pendingFlags);
                           } catch (Throwable e) {
                               throw new CallbackException(e);
                           }
                           // Only reached after a delivery that did not throw.
                           this.owner.onDelivered(this.callerState);
                       }
                       this.owner.finishDispatch();
                   }
               }
               return;
           }
       }
   }
}
