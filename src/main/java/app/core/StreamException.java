/*
 * Unchecked exception that carries only a message and no cause.
 */
package app.core;

public final class StreamException extends RuntimeException {
  public StreamException(String message) {
    super(message);
  }
}
