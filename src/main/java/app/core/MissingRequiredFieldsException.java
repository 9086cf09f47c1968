/*
 * An unchecked exception with a fixed message, for a message that is missing required fields.
 */
package app.core;

public final class MissingRequiredFieldsException extends RuntimeException {
   public MissingRequiredFieldsException() {
      super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
   }
}
