/*
 * Registers a select clause on a job's result through the single ON_AWAIT_REG function reference,
 * which takes three arguments. If the job is still in a Toggleable state, a completion handler is
 * hooked onto it. Otherwise its final state is stored directly on the listener.
 */
package app.core;

import kotlin.Unit;

public final class OnAwaitRegAdapter extends FunctionRef implements Function32 {
   public static final OnAwaitRegAdapter ON_AWAIT_REG = new OnAwaitRegAdapter(3, Cancellable3.class, "onAwaitInternalRegFunc", "onAwaitInternalRegFunc(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

   public OnAwaitRegAdapter(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      Cancellable3 job = (Cancellable3)first;
      ResultListener2 listener = (ResultListener2)second;

      while(true) {
         Object state = job.getState();
         if (state instanceof Toggleable) {
            // Retry until the job leaves its not-yet-started state.
            if (job.tryStart(state) >= 0) {
               // Once tryStart returns 0 or more, the completion handler is registered and its
               // handle is kept on the listener.
               listener.handle = CompletionHandlers.register(job, true, new ValueCompletion(job, listener));
               break;
            }
         } else {
            // Any state that is not Toggleable is final: exception states are stored unchanged,
            // and all other values are boxed first.
            listener.result = state instanceof ExceptionState ? state : BaseAdapter2.box(state);
            break;
         }
      }

      return Unit.INSTANCE;
   }
}
