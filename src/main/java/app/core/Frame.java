/*
 * An immutable status value that pairs a Code with an optional description and an optional cause.
 * The static block builds one shared instance for each Code, sorted by numeric value, and rejects
 * two codes that share a value; fromCode then looks instances up by position in that list. The
 * withDescription and withCause methods return the same instance when nothing changes and a new
 * Frame otherwise. fromThrowable walks an exception's cause chain to recover a status that was
 * carried inside it.
 */
package app.core;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.base.Throwables;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

public final class Frame {

   public static final List allCodes;
   public static final Frame OK;
   public static final Frame CANCELLED;
   public static final Frame UNKNOWN;
   public static final Frame DEADLINE_EXCEEDED;
   public static final Frame PERMISSION_DENIED;
   public static final Frame RESOURCE_EXHAUSTED;
   public static final Frame FAILED_PRECONDITION;
   public static final Frame INTERNAL;
   public static final Frame UNAVAILABLE;
   public static final CoroutineDispatcher STATUS_KEY;
   public static final CoroutineDispatcher MESSAGE_KEY;
   public final Code code;
   public final String description;
   public final Throwable cause;

   static {
      // Keyed by each code's numeric value, so the values() list below comes out in ascending
      // value order whatever order the enum declares.
      TreeMap everySensorMap = new TreeMap();
      Code[] codes = Code.values();
      int length = codes.length;

      for(int i = 0; i < length; ++i) {
         Code code = codes[i];
         // put returns the entry it replaces, so a non-null result means two codes map to the same
         // value and class loading fails.
         Frame replaced = (Frame)everySensorMap.put(code.value(), new Frame(code, (String)null, (Throwable)null));
         if (replaced != null) {
            Checks.throwIllegalStateMulti("Code value duplication between ", replaced.code.name(), " & ", code.name());
         }
      }

      // The shared instances carry no description or cause; the list is read-only so these entries
      // cannot be swapped out after startup.
      allCodes = Collections.unmodifiableList(new ArrayList(everySensorMap.values()));
      OK = Code.OK.toStatus();
      CANCELLED = Code.CANCELLED.toStatus();
      UNKNOWN = Code.UNKNOWN.toStatus();
      Code.INVALID_ARGUMENT.toStatus();
      DEADLINE_EXCEEDED = Code.DEADLINE_EXCEEDED.toStatus();
      Code.NOT_FOUND.toStatus();
      Code.ALREADY_EXISTS.toStatus();
      PERMISSION_DENIED = Code.PERMISSION_DENIED.toStatus();
      Code.UNAUTHENTICATED.toStatus();
      RESOURCE_EXHAUSTED = Code.RESOURCE_EXHAUSTED.toStatus();
      FAILED_PRECONDITION = Code.FAILED_PRECONDITION.toStatus();
      Code.ABORTED.toStatus();
      Code.OUT_OF_RANGE.toStatus();
      Code.UNIMPLEMENTED.toStatus();
      INTERNAL = Code.INTERNAL.toStatus();
      UNAVAILABLE = Code.UNAVAILABLE.toStatus();
      Code.DATA_LOSS.toStatus();
      MediaSourceHelper statusParser = new MediaSourceHelper(4);
      BitSet charBits = ReservedHeaders.charBits;
      // Metadata keys named "grpc-status" and "grpc-message", each built with false and its own
      // parser object.
      STATUS_KEY = new CoroutineDispatcher("grpc-status", false, statusParser);
      Authenticator messageParser = new Authenticator(18);
      MESSAGE_KEY = new CoroutineDispatcher("grpc-message", false, messageParser);
   }

   public Frame(Code code, String description, Throwable cause) {
      this.code = code;
      this.description = description;
      this.cause = cause;
   }

   /**
    * With no description this is just the code's text; otherwise it is "code: description", for
    * example "CANCELLED: timed out".
    */
   public static String formatDescription(Frame status) {
      String description = status.description;
      Code code = status.code;
      if (description == null) {
         return code.toString();
      } else {
         return code + ": " + status.description;
      }
   }

   /**
    * The int is used as a position in the value-sorted list, so it matches a code value only when
    * the values run from 0 with no gaps. For example, -1 or any number at or above the list size
    * returns UNKNOWN with the description "Unknown code -1".
    */
   public static Frame fromCode(int code) {
      if (code >= 0 && code < allCodes.size()) {
         return (Frame)allCodes.get(code);
      } else {
         String message = "Unknown code " + code;
         return UNKNOWN.withDescription(message);
      }
   }

   /**
    * Scans from t down through getCause(), and the first StatusException or ApiException wins. If
    * neither is found, UNKNOWN is returned with the whole of t as its cause, not the innermost
    * exception. A null t throws a NullPointerException whose message is "t".
    */
   public static Frame fromThrowable(Throwable t) {
      Preconditions.checkNotNull(t, "t");

      for(Throwable cause = t; cause != null; cause = cause.getCause()) {
         if (cause instanceof StatusException) {
            return ((StatusException)cause).status;
         }

         if (cause instanceof ApiException) {
            return ((ApiException)cause).error;
         }
      }

      return UNKNOWN.withCause(t);
   }

   /**
    * Keeps the code and cause. A null description becomes additionalDetail alone; otherwise the
    * detail is added on a new line, so "a" plus "b" gives "a\nb".
    */
   public final Frame augmentDescription(String additionalDetail) {
      Throwable cause = this.cause;
      String description = this.description;
      Code code = this.code;
      if (description == null) {
         return new Frame(code, additionalDetail, cause);
      } else {
         return new Frame(code, AbstractIterators.concat(description, "\n", additionalDetail), cause);
      }
   }

   public final Frame withDescription(String description) {
      // Objects.equal treats two nulls as equal. An unchanged call returns this, which matters
      // because equals compares identity only.
      return Objects.equal(this.description, description) ? this : new Frame(this.code, description, this.cause);
   }

   public final Frame withCause(Throwable cause) {
      return Objects.equal(this.cause, cause) ? this : new Frame(this.code, this.description, cause);
   }

   public final ApiException asRuntimeException() {
      return new ApiException(this, null);
   }

   @Override
   public final boolean equals(Object other) {
      // Identity comparison, so two Frames with the same code and description are still unequal
      // unless they are the same object.
      return this == other;
   }

   /**
    * Only the code is checked, so an OK frame that has a description or a cause still counts as
    * OK.
    */
   public final boolean isOk() {
      return Code.OK == this.code;
   }

   @Override
   public final String toString() {
      MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
      helper.package__2(this.code.name(), "code");
      helper.package__2(this.description, "description");
      Throwable cause = this.cause;
      // A null cause is passed to the helper unchanged; a non-null cause is replaced by its full
      // printed stack trace.
      Object causeText = cause;
      if (cause != null) {
         Object unused = Throwables.else_;
         StringWriter writer = new StringWriter();
         cause.printStackTrace(new PrintWriter(writer));
         causeText = writer.toString();
      }

      helper.package__2(causeText, "cause");
      return helper.toString();
   }
}
