/*
 * IOException for output failures: one constructor wraps an IndexOutOfBoundsException from a full
 * flat byte array, and another appends a status code to the message.
 */
package app.core;

import java.io.IOException;

public final class CodedOutputStreamException extends IOException {
   public CodedOutputStreamException(IndexOutOfBoundsException cause) {
      super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
   }

   public CodedOutputStreamException(String message) {
      super(message);
   }

   public CodedOutputStreamException(String message, int statusCode, IOException cause) {
      super(message + ", status code: " + statusCode, cause);
   }
}
