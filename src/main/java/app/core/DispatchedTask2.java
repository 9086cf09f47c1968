package app.core;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

/**
 * Runs a dispatched continuation: installs its thread context, resumes it with the taken state,
 * then restores the previous context.
 */
public abstract class DispatchedTask2 extends TimedRunnable {
   public int mode;

   public DispatchedTask2(int mode) {
      super(false, 0L);
      this.mode = mode;
   }

   /**
    * Called before resuming with a cancellation, so a subclass can dispose of a result that will
    * not be delivered. Empty by default.
    */
   public void cancelCompletedResult$kotlinx_coroutines_core(CancellationException cause) {
   }

   /**
    * Reports the failure through the delegate context's exception handler instead of letting it
    * escape run().
    */
   public final void handleFatalException(Throwable exception) {
      UninitializedSentinel.handleCoroutineException(new WrappedError("Fatal exception in coroutines machinery for " + this + ". " + "Please read KDoc to 'handleFatalException' method and report this incident to maintainers", exception), getDelegate$kotlinx_coroutines_core().getContext());
   }

   public Object getSuccessfulResult$kotlinx_coroutines_core(Object state) {
      return state;
   }

   /**
    * Only an ExceptionState carries a failure. Any other state, null included, counts as success.
    */
   public Throwable getExceptionalResult$kotlinx_coroutines_core(Object takenState) {
      ExceptionState exceptionState = takenState instanceof ExceptionState ? (ExceptionState) takenState : null;
      if (exceptionState != null) {
         return exceptionState.throwable;
      }
      return null;
   }

   @Override
   public final void run() {
      try {
         // lets the DispatchFailure handler below compile
         if (false) {
            throw (DispatchFailure) null;
         }
         Continuation2 delegate = getDelegate$kotlinx_coroutines_core();
         delegate.getClass();
         ReusableContinuation delegateContinuation = (ReusableContinuation) delegate;
         ContinuationFrame continuation = delegateContinuation.continuation;
         Object countOrElement = delegateContinuation.countOrElement;
         CoroutineContext context = continuation.getContext();
         // The value returned here is what both restore calls below put back.
         Object oldValue = ThreadContext.update(context, countOrElement);
         Job2 job = null;
         RestorableCoroutine undispatched;
         if (oldValue != ThreadContext.UNDEFINED) {
            undispatched = ThreadContextStarter.begin(continuation, context, oldValue);
         } else {
            undispatched = null;
         }
         try {
            CoroutineContext jobContext = continuation.getContext();
            // The state is taken once, and that single value feeds both the failure check and the
            // resume.
            Object result = takeState$kotlinx_coroutines_core();
            Throwable exception = getExceptionalResult$kotlinx_coroutines_core(result);
            if (exception == null) {
               int mode = this.mode;
               // Only modes 1 and 2 look up the job. A cancelled job turns a successful result
               // into a cancellation, while exceptional results are delivered unchanged.
               if (mode == 1 || mode == 2) {
                  job = (Job2) jobContext.get(Authenticator.Key);
               }
            }
            if (job != null && !job.isActive()) {
               CancellationException cause = job.getCancellationException();
               cancelCompletedResult$kotlinx_coroutines_core(cause);
               CoroutineDispatchers dispatchers2 = ResultFactory.dispatchers;
               continuation.resumeWith(ImageUtils.wrapFailure(cause));
            } else if (exception != null) {
               CoroutineDispatchers dispatchers2 = ResultFactory.dispatchers;
               continuation.resumeWith(new FailedResult(exception));
            } else {
               CoroutineDispatchers dispatchers2 = ResultFactory.dispatchers;
               continuation.resumeWith(getSuccessfulResult$kotlinx_coroutines_core(result));
            }
            Unit unit = Unit.INSTANCE;
         } catch (Throwable e) {
            // Restore on the throwing path too, so the thread never keeps this coroutine's context
            // after run() exits.
            if (undispatched == null || undispatched.shouldRestore()) {
               ThreadContext.restore(context, oldValue);
            }
            throw e;
         }
         if (undispatched == null || undispatched.shouldRestore()) {
            ThreadContext.restore(context, oldValue);
            return;
         }
      } catch (DispatchFailure failure) {
         // A DispatchFailure goes to the context handler with its cause. Any other throwable is
         // treated as fatal.
         CoroutineContext context = getDelegate$kotlinx_coroutines_core().getContext();
         UninitializedSentinel.handleCoroutineException(failure.cause, context);
      } catch (Throwable e) {
         handleFatalException(e);
      }
   }

   public abstract Continuation2 getDelegate$kotlinx_coroutines_core();

   public abstract Object takeState$kotlinx_coroutines_core();
}
