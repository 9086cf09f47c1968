/*
 * Passes an element held in receiver to the onUndelivered handler of handlerContext, in the
 * continuation's context, unless receiver is the NO_ELEMENT marker. It always returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class ErrorSink implements SuspendFunction3 {
   public final Object receiver;
   public final Producer handlerContext;
   public final ResultListener2 continuation;

   public ErrorSink(Object receiver, Producer handlerContext, ResultListener2 continuation) {
      super();
      this.receiver = receiver;
      this.handlerContext = handlerContext;
      this.continuation = continuation;
   }

   @Override
   public final Object invoke(Object cause, Object value, Object contextArg) {
      Throwable error = (Throwable)cause;
      CoroutineContext context = (CoroutineContext)contextArg;
      Symbol noElement = ChannelConstants.NO_ELEMENT;
      Object element = this.receiver;
      // NO_ELEMENT is compared by identity, so only the marker object itself skips the handler.
      if (element != noElement) {
         UndeliveredElements.callUndeliveredElement(this.handlerContext.onUndelivered, element, this.continuation.context);
      }

      return Unit.INSTANCE;
   }
}
