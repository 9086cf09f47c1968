/*
 * Null-tolerant cancellation checks: a null signal counts as not canceled, so runIfNotCanceled
 * runs the function when the signal is null or not yet canceled.
 */
package app.core;

import android.os.CancellationSignal;

import kotlin.jvm.functions.Function0;

public final class CancellationHelper {
   public static void runIfNotCanceled(CancellationSignal signal, Function0 function) {
      if (!isCanceled(signal)) {
         function.invoke();
      }
   }

   public static boolean isCanceled(CancellationSignal signal) {
      return signal != null && signal.isCanceled();
   }
}
