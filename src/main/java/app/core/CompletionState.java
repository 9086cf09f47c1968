/*
 * Records a finishing state: the NodeList, a completing flag, a root cause and any further
 * exceptions. Its three mutable fields are accessed through Unsafe with volatile semantics, at
 * offsets looked up once in the static initializer. addException gathers failures with the first
 * becoming the root cause, and seal returns them as one list while replacing the holder with
 * BaseAdapter2.SEALED.
 */
package app.core;

import java.util.ArrayList;

import sun.misc.Unsafe;

public final class CompletionState implements Toggleable {
   /**
    * Offsets from objectFieldOffset, valid only for instances of this class; they let the volatile
    * fields be read and written without reflection on each call.
    */
   public static final long exceptionsOffset;
   public static final long isCompletingOffset;
   public static final long rootCauseOffset;
   /**
    * Holds null, one Throwable, an ArrayList of them, or BaseAdapter2.SEALED once seal has run.
    */
   private volatile Object _exceptionsHolder$volatile;
   private volatile int _isCompleting$volatile;
   private volatile Object _rootCause$volatile;
   public final kotlinx.coroutines.NodeList list;

   static {
      try {
         Unsafe unsafe = UnsafeAccess.UNSAFE;
         isCompletingOffset = unsafe.objectFieldOffset(CompletionState.class.getDeclaredField("_isCompleting$volatile"));
         rootCauseOffset = unsafe.objectFieldOffset(CompletionState.class.getDeclaredField("_rootCause$volatile"));
         exceptionsOffset = unsafe.objectFieldOffset(CompletionState.class.getDeclaredField("_exceptionsHolder$volatile"));
      } catch (Throwable thrown) {
         // A missing field makes class initialization fail, rethrown unchecked through the generic
         // helper.
         throw rethrow(thrown);
      }
   }

   public CompletionState(kotlinx.coroutines.NodeList list, Throwable rootCause) {
      this.list = list;
      this._isCompleting$volatile = 0;
      this._rootCause$volatile = rootCause;
   }

   public final void addException(Throwable exception) {
      // The first exception added becomes the root cause; later ones go to the holder, and one
      // identical to the root cause is dropped.
      Throwable rootCause = this.getRootCause();
      if (rootCause == null) {
         UnsafeAccess.UNSAFE.putObjectVolatile(this, rootCauseOffset, exception);
      } else {
         if (exception != rootCause) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            long offset = exceptionsOffset;
            Object holder = unsafe.getObjectVolatile(this, offset);
            if (holder == null) {
               unsafe.putObjectVolatile(this, offset, exception);
            } else {
               // A single stored exception becomes a list when a second distinct one arrives; the
               // same instance again returns without change.
               if (holder instanceof Throwable) {
                  if (exception == holder) {
                     return;
                  }

                  ArrayList exceptions = new ArrayList(4);
                  exceptions.add(holder);
                  exceptions.add(exception);
                  unsafe.putObjectVolatile(this, offset, exceptions);
                  return;
               }

               // Any holder value other than those handled above throws.
               if (!(holder instanceof ArrayList)) {
                  throw new IllegalStateException("State is " + holder);
               }

               ((ArrayList)holder).add(exception);
               return;
            }
         }

      }
   }

   /**
    * Returns the root cause first, then held exceptions in arrival order, then proposedException
    * unless it equals the root cause: root R, held A and B, proposed P give [R, A, B, P].
    */
   public final ArrayList seal(Throwable proposedException) {
      Unsafe unsafe = UnsafeAccess.UNSAFE;
      long offset = exceptionsOffset;
      Object holder = unsafe.getObjectVolatile(this, offset);
      ArrayList exceptions;
      if (holder == null) {
         exceptions = new ArrayList(4);
      } else if (holder instanceof Throwable) {
         exceptions = new ArrayList(4);
         exceptions.add(holder);
      } else {
         if (!(holder instanceof ArrayList)) {
            throw new IllegalStateException("State is " + holder);
         }

         exceptions = (ArrayList)holder;
      }

      Throwable rootCause = this.getRootCause();
      if (rootCause != null) {
         exceptions.add(0, rootCause);
      }

      if (proposedException != null && !proposedException.equals(rootCause)) {
         exceptions.add(proposedException);
      }

      // After this the returned list is no longer referenced by this object.
      unsafe.putObjectVolatile(this, offset, BaseAdapter2.SEALED);
      return exceptions;
   }

   @Override
   public final boolean isEnabled() {
      return this.getRootCause() == null;
   }

   @Override
   public final kotlinx.coroutines.NodeList getValue() {
      return this.list;
   }

   public final Throwable getRootCause() {
      return (Throwable)UnsafeAccess.UNSAFE.getObjectVolatile(this, rootCauseOffset);
   }

   public final boolean isCancelling() {
      boolean cancelling;
      if (this.getRootCause() != null) {
         cancelling = true;
      } else {
         cancelling = false;
      }

      return cancelling;
   }

   public final boolean isCompleting() {
      boolean completing;
      // The constructor starts the flag at 0; only the value 1 counts as completing.
      if (UnsafeAccess.UNSAFE.getIntVolatile(this, isCompletingOffset) == 1) {
         completing = true;
      } else {
         completing = false;
      }

      return completing;
   }

   @Override
   public final String toString() {
      boolean cancelling = this.isCancelling();
      boolean completing = this.isCompleting();
      Throwable rootCause = this.getRootCause();
      Unsafe unsafe = UnsafeAccess.UNSAFE;
      StringBuilder builder = new StringBuilder("Finishing[cancelling=");
      builder.append(cancelling);
      builder.append(", completing=");
      builder.append(completing);
      builder.append(", rootCause=");
      builder.append(rootCause);
      builder.append(", exceptions=");
      builder.append(unsafe.getObjectVolatile(this, exceptionsOffset));
      builder.append(", list=");
      builder.append(this.list);
      builder.append("]");
      return builder.toString();
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
