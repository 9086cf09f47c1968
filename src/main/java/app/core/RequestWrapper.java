/*
 * Protobuf lite builder for the given message, adding nothing beyond the base Builder.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;

public final class RequestWrapper extends GeneratedMessageLite.Builder {
   public RequestWrapper(GeneratedMessageLite message) {
      super(message);
   }
}
