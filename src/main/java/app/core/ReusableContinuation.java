/*
 * Pairs a coroutine continuation with a dispatcher so that resuming either hands the work to the
 * dispatcher or runs it on the current thread's event loop. resumeWith turns a failed result into
 * an ExceptionState. When dispatch is needed, it stores that state in result and dispatches this
 * object as a task, and takeResult later hands the value back once. Otherwise it resumes inline,
 * or queues itself when the loop's count is already high, and then drains the loop.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class ReusableContinuation extends DispatchedTask implements CoroutineStackFrame, Continuation {

   public static final long reusableOffset;
   public final BaseContinuation continuation;
   public final CoroutineDispatcher dispatcher;
   private volatile Object _reusableCancellableContinuation$volatile;
   public final Object countOrElement;
   public Object result;

   static {
      try {
         // The field offset is looked up once at class load; any failure is rethrown unchecked
         // through sneakyThrow and fails class initialization.
         reusableOffset = UnsafeAccess.UNSAFE.objectFieldOffset(ReusableContinuation.class.getDeclaredField("_reusableCancellableContinuation$volatile"));
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }


   public ReusableContinuation(CoroutineDispatcher dispatcher, BaseContinuation continuation) {
      super(-1);
      this.dispatcher = dispatcher;
      this.continuation = continuation;
      // UNDEFINED marks that no result is stored; takeResult puts it back after each read, so a
      // stored value is taken only once.
      this.result = DispatcherUtils.UNDEFINED;
      CoroutineContext context = continuation.getContext();
      // Thread context elements of the wrapped continuation are captured once here and installed
      // around every inline resume.
      this.countOrElement = ThreadContextUtils.threadContextElements(context);
   }

   @Override
   public final Object takeResult() {
      Object value = this.result;
      this.result = DispatcherUtils.UNDEFINED;
      return value;
   }

   @Override
   public final void resumeWith(Object value) {
      Throwable exception = ResultFactory.exceptionOrNull(value);
      Object state;
      if (exception == null) {
         state = value;
      } else {
         state = new ExceptionState(exception, false);
      }

      BaseContinuation continuation = this.continuation;
      CoroutineContext context = continuation.getContext();
      CoroutineDispatcher dispatcher = this.dispatcher;
      if (DispatcherUtils.isDispatchNeeded(dispatcher, context)) {
         // Both paths that hand this object off store the state and set mode 0 before it can run
         // elsewhere.
         this.result = state;
         this.mode = 0;
         DispatcherUtils.dispatch(dispatcher, continuation.getContext(), this);
         return;
      }

      TaskEventLoop eventLoop = ThreadScopeHolder.currentCaller();
      // 4294967296 is 2 to the 32nd. A count at or above it sends this resume onto the loop's
      // queue instead of running it nested on this stack.
      if (eventLoop.refCount >= 4294967296L) {
         this.result = state;
         this.mode = 0;
         eventLoop.enqueue(this);
         return;
      }

      // This increment is balanced by exactly one decrementCount(true): at the end on the normal
      // path, or just before rethrowing when handleFatalException itself throws.
      eventLoop.incrementCount(true);
      try {
         CoroutineContext currentContext = continuation.getContext();
         Object oldValue = ThreadContextUtils.updateThreadContext(currentContext, this.countOrElement);
         try {
            continuation.resumeWith(value);
            Unit unit = Unit.INSTANCE;
         } finally {
            // Restored in finally, so the thread's previous context comes back even when
            // resumeWith throws.
            ThreadContextUtils.restoreThreadContext(currentContext, oldValue);
         }

         // Runs queued tasks until the event loop has none left.
         while (eventLoop.processNextTask()) {
         }
      } catch (Throwable e) {
         // Any throwable from the resume or from queued tasks goes to handleFatalException; if
         // that throws too, the count is released first.
         try {
            this.handleFatalException(e);
         } catch (Throwable fatal) {
            eventLoop.decrementCount(true);
            throw fatal;
         }
      }

      eventLoop.decrementCount(true);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("DispatchedContinuation[");
      CoroutineDispatcher dispatcher = this.dispatcher;
      builder.append(dispatcher);
      builder.append(", ");
      BaseContinuation continuation = this.continuation;
      String description = DebugStrings.toDebugString(continuation);
      builder.append(description);
      builder.append(']');
      return builder.toString();
   }

   @Override
   public final CoroutineStackFrame getCallerFrame() {
      return this.continuation;
   }

   @Override
   public final Continuation getDelegate() {
      return this;
   }

   @Override
   public final CoroutineContext getContext() {
      return this.continuation.getContext();
   }

   /**
    * The generic cast lets a checked Throwable be thrown without declaring it; the return type
    * only lets callers write throw sneakyThrow(e).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
