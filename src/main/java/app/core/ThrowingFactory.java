/*
 * Static helpers that each build a message and throw a specific exception, plus an instance whose
 * kind serves three callback interfaces. As a Transformer it passes byte arrays through unchanged,
 * as a ComponentFactory it picks one of three TransportRegistrar factories, and as a
 * TransportScheduleCallback it does nothing.
 */
package app.core;

import android.view.WindowInsets;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.internal.fido.zzhf;
import com.google.android.gms.internal.measurement.zzaeg;
import com.google.android.gms.internal.measurement.zzaeh;
import com.google.android.gms.internal.play_billing.zzhb;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

import java.util.NoSuchElementException;

public final class ThrowingFactory implements Transformer, TransportScheduleCallback, ComponentFactory {
   public final int kind;

   public ThrowingFactory(int kind) {
      this.kind = kind;
   }

   public static void throwIllegalArgument(String message, Object first, Object second, Object third) {
      // The parts are joined with no separators, so ("bad ", 1, "/", 2) gives "bad 1/2".
      throw new IllegalArgumentException((new StringBuilder(message)).append(first).append(second).append(third).toString());
   }

   public static void throwFormattedOutOfBounds(String format, Object[] args) {
      throw new ArrayIndexOutOfBoundsException(String.format(format, args));
   }

   /**
    * Appends to the caller's own builder, so the builder keeps the added text after the throw.
    */
   public static void throwFromBuilder(StringBuilder builder, Object first, Object second) {
      builder.append(first);
      builder.append(second);
      String message = builder.toString();
      throw new IllegalArgumentException(message);
   }

   public static void throwNegativeSerializedSize(int capacity, int size) {
      // The first argument only sets the builder's capacity.
      String message = (new StringBuilder(capacity)).append((Object)"serialized size must be non-negative, was ").append(size).toString();
      throw new IllegalStateException(message);
   }

   public static void throwUnsupported(String message) {
      throw new UnsupportedOperationException(message);
   }

   public static void failWriting(long index, int character) {
      // The int is printed as a char, so character 65 at index 7 gives "Failed writing A at index
      // 7".
      throw new ArrayIndexOutOfBoundsException("Failed writing " + (char)character + " at index " + index);
   }

   public static void failWritingAt(int character, int index) {
      // failWritingAt and failWritingChar take the character first and then the index, the reverse
      // of failWriting, and they build the same message.
      String message = "Failed writing " + (char)character + " at index " + index;
      throw new ArrayIndexOutOfBoundsException(message);
   }

   public static void throwLengthTooLarge(int length, int extra) {
      // String concatenation joins the digits rather than adding them: length 10 with extra 5
      // gives "Length too large: 105".
      String message = "Length too large: " + length + extra;
      throw new IllegalArgumentException(message);
   }

   public static void throwUtf8LengthOverflow(long length) {
      // Used for lengths past Integer.MAX_VALUE, for example 3000000000.
      String message = "UTF-8 length does not fit in int: " + length;
      throw new IllegalArgumentException(message);
   }

   public static void failWritingChar(int character, int index) {
      throw new ArrayIndexOutOfBoundsException("Failed writing " + (char)character + " at index " + index);
   }

   public static void throwNullSubfield(int subfield, Object source) {
      // A null source throws NullPointerException from toString instead of the intended
      // IllegalStateException.
      String message = "Source subfield " + subfield + " is present but null: " + source.toString();
      throw new IllegalStateException(message);
   }

   public static void throwWithSuffix(Object first, Object second, String message) {
      // The message comes first and the two values follow it, so ("x", "y", "bad: ") gives "bad:
      // xy".
      String text = (new StringBuilder(message)).append(first).append(second).toString();
      throw new IllegalArgumentException(text.toString());
   }

   public static WindowInsets consumedInsets() {
      return WindowInsets.CONSUMED;
   }

   public static void throwNoSuchElement() {
      throw new NoSuchElementException();
   }

   public static void throwAssertionError() {
      throw new AssertionError();
   }

   public static void throwIntegerValueError(long value, Object suffix) throws zzhf {
      throw new zzhf("Integer value " + value + suffix);
   }

   public static void throwMeasurementError() {
      try {
         // The catch and rethrow let the exception escape without a throws clause, and the two
         // methods that follow work the same way.
         throw new zzaeg();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public static void throwMeasurementException(String message) {
      try {
         throw new zzaeh(message);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public static void throwBillingException(String message) {
      try {
         throw new zzhb(message);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public Object apply(Object value) {
      // A byte array is returned as is, while any other type throws ClassCastException.
      return (byte[])value;
   }

   @Override
   public Object create(ComponentContainer container) {
      // Kinds 4 and 5 each map to their own registrar method, and every other kind goes to else_.
      switch(this.kind) {
      case 4:
         return TransportRegistrar.default_(container);
      case 5:
         return TransportRegistrar.abstract_(container);
      default:
         return TransportRegistrar.else_(container);
      }
   }

   @Override
   public void onSchedule(Exception error) {
   }

   // Throws a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
