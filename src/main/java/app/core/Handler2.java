/*
 * Contract for handling a stream together with a continuation.
 */
package app.core;

public interface Handler2 {
    Object handle(Transformer3 stream, Continuation2 continuation);
}
