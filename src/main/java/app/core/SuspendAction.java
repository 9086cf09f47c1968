/*
 * Suspend block with a CoroutineScope receiver, built as a two-argument coroutine lambda. invoke
 * copies the action through create, binding the scope and the caller's continuation, then runs
 * invokeSuspend on the copy with Unit. The body rethrows a failed result, passes key to
 * CameraIdsKt.formatId, sets owner.value to null and returns the scope without suspending. variant
 * is only carried into copies, and both branches in each method do the same work.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {

   /**
    * The scope given to create, read back by invokeSuspend.
    */
   public Object receiver;

   public final MutableValue owner;

   public final String key;

   public final int variant;


   public SuspendAction(MutableValue owner, String name, Continuation continuation, int variant) {
      super(2, continuation);
      this.variant = variant;
      this.owner = owner;
      this.key = name;
   }

   /**
    * The first argument must be a CoroutineScope and the second a Continuation, or the casts throw
    * ClassCastException.
    */
   @Override
   public final Object invoke(Object firstValue, Object secondValue) {
      int variant = this.variant;
      CoroutineScope p1 = (CoroutineScope) firstValue;
      Continuation p2 = (Continuation) secondValue;

      switch (variant) {
         case 0:
            return ((SuspendAction) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
         default:
            return ((SuspendAction) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
      }
   }


   /**
    * A fresh instance per call keeps the receiver of one invocation from leaking into another.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      int variant = this.variant;
      String key = this.key;
      MutableValue owner = this.owner;
      switch (variant) {
         case 0:
            SuspendAction suspendAction = new SuspendAction(owner, key, completion, 0);
            suspendAction.receiver = value;
            return suspendAction;
         default:
            SuspendAction otherAction = new SuspendAction(owner, key, completion, 1);
            otherAction.receiver = value;
            return otherAction;
      }
   }


   @Override
   public final Object invokeSuspend(Object result) {
      int variant = this.variant;
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      MutableValue mutableValue = this.owner;
      String name = this.key;
      CoroutineScope coroutineScope;
      switch (variant) {
         case 0:
            ResultKt.throwOnFailure(result);
            coroutineScope = (CoroutineScope) this.receiver;
            CameraIdsKt.formatId(name);
            // owner is shared with whoever created the action, so they see the null.
            mutableValue.value = null;
            return coroutineScope;
         default:
            ResultKt.throwOnFailure(result);
            coroutineScope = (CoroutineScope) this.receiver;
            CameraIdsKt.formatId(name);
            mutableValue.value = null;
            return coroutineScope;
      }
   }
}
