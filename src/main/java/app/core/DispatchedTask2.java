/*
 * Runs one dispatched coroutine step on a scheduler thread. run takes the pending state from the
 * subclass and installs the continuation's thread context. It then resumes the continuation with a
 * cancellation, an exception or a successful value. Subclasses supply the delegate continuation
 * and the state, and may override the hooks that extract the result. A failure inside this
 * machinery goes to the context's coroutine exception handler, wrapped as a fatal error.
 */
package app.core;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public abstract class DispatchedTask2 extends kotlinx.coroutines.scheduling.Task {
   /**
    * Only modes 1 and 2 look up the Job, so only they let a cancelled job override a ready result.
    */
   public int mode;

   public DispatchedTask2(int mode) {
      super(0L, false);
      this.mode = mode;
   }

   public void cancelCompletedResult$kotlinx_coroutines_core(CancellationException cause) {
   }

   public final void handleFatalException(Throwable exception) {
      kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(getDelegate$kotlinx_coroutines_core().getContext(), new WrappedError("Fatal exception in coroutines machinery for " + this + ". " + "Please read KDoc to 'handleFatalException' method and report this incident to maintainers", exception));
   }

   public Object getSuccessfulResult$kotlinx_coroutines_core(Object state) {
      return state;
   }

   public Throwable getExceptionalResult$kotlinx_coroutines_core(Object takenState) {
      // Only a CompletedExceptionally state carries a cause. Any other state counts as success and
      // yields null.
      kotlinx.coroutines.CompletedExceptionally exceptionState = takenState instanceof kotlinx.coroutines.CompletedExceptionally ? (kotlinx.coroutines.CompletedExceptionally) takenState : null;
      if (exceptionState != null) {
         return exceptionState.cause;
      }
      return null;
   }

   @Override
   public final void run() {
      try {
         // lets the DispatchFailure handler below compile
         if (false) {
            throw (kotlinx.coroutines.DispatchException) null;
         }
         kotlin.coroutines.Continuation delegate = getDelegate$kotlinx_coroutines_core();
         delegate.getClass();
         // The cast requires a DispatchedContinuation. Any other type throws ClassCastException,
         // which the outer catch treats as fatal.
         kotlinx.coroutines.internal.DispatchedContinuation delegateContinuation = (kotlinx.coroutines.internal.DispatchedContinuation) delegate;
         kotlin.coroutines.Continuation continuation = delegateContinuation.continuation;
         Object countOrElement = delegateContinuation.countOrElement;
         CoroutineContext context = continuation.getContext();
         // Context elements are installed before resuming, and oldValue is kept so they can be
         // restored afterwards.
         Object oldValue = kotlinx.coroutines.internal.ThreadContextKt.updateThreadContext(context, countOrElement);
         kotlinx.coroutines.Job job = null;
         kotlinx.coroutines.UndispatchedCoroutine undispatched;
         if (oldValue != kotlinx.coroutines.internal.ThreadContextKt.NO_THREAD_ELEMENTS) {
            undispatched = kotlinx.coroutines.CoroutineContextKt.updateUndispatchedCompletion(continuation, context, oldValue);
         } else {
            undispatched = null;
         }
         try {
            CoroutineContext jobContext = continuation.getContext();
            Object result = takeState$kotlinx_coroutines_core();
            Throwable exception = getExceptionalResult$kotlinx_coroutines_core(result);
            // The job is consulted only for a non-exceptional state, so an exceptional state is
            // never replaced by the job's cancellation.
            if (exception == null) {
               int mode = this.mode;
               if (mode == 1 || mode == 2) {
                  job = (kotlinx.coroutines.Job) jobContext.get(kotlinx.coroutines.Job.Key);
               }
            }
            // If the job became inactive before this step, the continuation resumes with the job's
            // cancellation even though a value was ready. cancelCompletedResult lets subclasses
            // dispose of that value.
            if (job != null && !job.isActive()) {
               CancellationException cause = job.getCancellationException();
               cancelCompletedResult$kotlinx_coroutines_core(cause);
               kotlin.Result.Companion dispatchers2 = kotlin.Result.Companion;
               continuation.resumeWith(kotlin.ResultKt.createFailure(cause));
            } else if (exception != null) {
               kotlin.Result.Companion dispatchers2 = kotlin.Result.Companion;
               continuation.resumeWith(kotlin.ResultKt.createFailure(exception));
            } else {
               kotlin.Result.Companion dispatchers2 = kotlin.Result.Companion;
               continuation.resumeWith(getSuccessfulResult$kotlinx_coroutines_core(result));
            }
            Unit unit = Unit.INSTANCE;
         } catch (Throwable e) {
            // Context is also restored on the failure path before rethrowing, so a throwing resume
            // does not leave thread-locals set.
            if (undispatched == null || undispatched.clearThreadContext()) {
               kotlinx.coroutines.internal.ThreadContextKt.restoreThreadContext(context, oldValue);
            }
            throw e;
         }
         if (undispatched == null || undispatched.clearThreadContext()) {
            kotlinx.coroutines.internal.ThreadContextKt.restoreThreadContext(context, oldValue);
            return;
         }
      } catch (kotlinx.coroutines.DispatchException failure) {
         CoroutineContext context = getDelegate$kotlinx_coroutines_core().getContext();
         kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(context, failure.getCause());
      } catch (Throwable e) {
         handleFatalException(e);
      }
   }

   public abstract kotlin.coroutines.Continuation getDelegate$kotlinx_coroutines_core();

   public abstract Object takeState$kotlinx_coroutines_core();
}
