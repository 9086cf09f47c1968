/*
 * Suspend lambda with two behaviours chosen by mode, which each constructor fixes. Mode 0 holds a
 * Context and, given a Boolean, enables or disables the RescheduleReceiver component. Mode 1 holds
 * a ServiceState and, unless the state's flag is already set, writes its stored enabled value into
 * the camera state holder under that holder's lock; otherwise it only logs. invoke builds a fresh
 * instance through create and runs invokeSuspend on it, so each call works on its own copy.
 */
package app.core;

import android.content.Context;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleReceiverCoroutine extends SuspendLambda implements Function2 {

   public boolean enabled;

   public final Object payload;

   /**
    * Set only by the constructors, 0 for the Context form and 1 for the ServiceState form; invoke,
    * create and invokeSuspend all branch on it.
    */
   public final int mode;

   public ToggleReceiverCoroutine(Context context, Continuation continuation) {
      super(2, continuation);
      this.mode = 0;
      this.payload = context;
   }

   public ToggleReceiverCoroutine(Continuation continuation, ServiceState state, boolean enabled) {
      super(2, continuation);
      this.mode = 1;
      this.payload = state;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.mode) {
         case 1:
            return ((ToggleReceiverCoroutine)this.create((CoroutineScope)first, (Continuation)second)).invokeSuspend(Unit.INSTANCE);
         default:
            // In mode 0 the first argument must be a Boolean; the cast throws for any other type
            // and unboxing throws NullPointerException on null.
            Boolean flag = (Boolean)first;
            flag.booleanValue();
            return ((ToggleReceiverCoroutine)this.create(flag, (Continuation)second)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      Object payload = this.payload;
      switch (this.mode) {
         default:
            return new ToggleReceiverCoroutine(continuation, (ServiceState)payload, this.enabled);
         case 0:
            ToggleReceiverCoroutine coroutine = new ToggleReceiverCoroutine((Context)payload, continuation);
            // Mode 0 takes enabled from the invoke argument, while mode 1 copies the value given
            // at construction and ignores this argument.
            coroutine.enabled = ((Boolean)value).booleanValue();
            return coroutine;
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (this.mode) {
         case 0:
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // throwIfFailed rethrows a failed result before any work; neither branch suspends, so
            // both return Unit.
            ResultKt.throwIfFailed(result);
            Context context = (Context)this.payload;
            ComponentToggle.setComponentEnabled(context, RescheduleReceiver.class, this.enabled);
            return Unit.INSTANCE;
         default:
            suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwIfFailed(result);
            ServiceState state = (ServiceState)this.payload;
            boolean isSet = state.state.isSet();
            // When the flag is set, nothing is written and only the fixed tag is logged.
            if (isSet) {
               DebugFlags.log("CXCP");
            } else {
               state = (ServiceState)this.payload;
               CameraDeviceHandle handle = state.cameraInfo.get();
               boolean value = this.enabled;
               CameraStateHolder holder = handle.stateHolder;
               // The write to enabled is made while holding holder.lock, ordering it with any
               // other code synchronized on that lock.
               synchronized (holder.lock) {
                  holder.enabled = value;
                  Unit unit = Unit.INSTANCE;
               }
            }

            return Unit.INSTANCE;
      }
   }
}
