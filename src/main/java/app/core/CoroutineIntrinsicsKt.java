/*
 * Helpers for starting coroutines on continuations. intercepted wraps an AbstractCoroutine in a
 * dispatcher-aware continuation and caches the wrapper on it. startCoroutine runs a two-argument
 * suspend block with a wrapper around the completion. createCoroutineUnintercepted builds a
 * continuation for a block without running it.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public class CoroutineIntrinsicsKt {
   /**
    * Only AbstractCoroutine instances are wrapped; any other continuation is returned unchanged.
    * The result is stored in coroutine.parent, so repeated calls return the same object.
    */
   public static Continuation intercepted(Continuation continuation) {
      continuation.getClass();
      AbstractCoroutine coroutine;
      if (continuation instanceof AbstractCoroutine) {
         coroutine = (AbstractCoroutine) continuation;
      } else {
         coroutine = null;
      }

      if (coroutine != null) {
         Continuation cached = coroutine.parent;
         if (cached != null) {
            continuation = cached;
         } else {
            kotlin.coroutines.ContinuationInterceptor interceptor = (kotlin.coroutines.ContinuationInterceptor) coroutine.getContext().get(kotlin.coroutines.ContinuationInterceptor.Key);
            Continuation result;
            if (interceptor != null) {
               // The interceptor found in the context is cast to CoroutineDispatcher, so any other
               // ContinuationInterceptor type fails here with ClassCastException.
               CoroutineDispatcher dispatcher = (CoroutineDispatcher) interceptor;
               result = new ReusableContinuation(dispatcher, coroutine);
            } else {
               // With no interceptor the coroutine itself is cached, so later calls skip the
               // context lookup.
               result = coroutine;
            }

            coroutine.parent = result;
            continuation = result;
         }
      }

      return continuation;
   }

   public static Object startCoroutine(Function2 block, Object receiver, Continuation completion) {
      block.getClass();
      CoroutineContext context = completion.getContext();
      SuspendFunction wrapper;
      // The identity check against EmptyCoroutineContext picks a wrapper that carries no context;
      // any other context is passed into the wrapper.
      if (context == EmptyCoroutineContext.INSTANCE) {
         wrapper = new RestrictedSuspendLambda(completion);
      } else {
         wrapper = new SuspendLambdaWithContext(context, completion);
      }

      // Checks that the block takes two parameters before invoking it; whatever the block returns
      // is passed straight back.
      Casts.checkFunctionArity(2, block);
      return block.invoke(receiver, wrapper);
   }

   public static Continuation createCoroutineUnintercepted(Function2 block, Object receiver, Continuation completion) {
      block.getClass();
      completion.getClass();
      // A block that is already a SuspendFunction creates its own continuation; any other block is
      // wrapped, and the wrapper is chosen by whether the completion's context is empty.
      if (block instanceof SuspendFunction) {
         return ((SuspendFunction) block).create(receiver, completion);
      } else {
         CoroutineContext context = completion.getContext();
         if (context == EmptyCoroutineContext.INSTANCE) {
            return new SuspendContinuation14(block, receiver, completion);
         } else {
            return new SuspendLambdaCoroutine(completion, context, block, receiver);
         }
      }
   }
}
