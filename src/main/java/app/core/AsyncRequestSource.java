/*
 * Job that exposes a payload and sink, and subscribes continuations.
 */
package app.core;

public interface AsyncRequestSource extends Job2 {
    Object getPayload();

    SourceHolder getSink();

    Object subscribe(Continuation2 source);
}
