package app.core;

/**
 * Session callbacks: close, adding a StreamReader, and a bind and unbind pair that both take
 * Metadata.
 */
public interface SessionCallbacks {
     void onClose();

     void addListener(StreamReader listener);

     void bind(Status2 callback2, Options2 exchange, Metadata metadata);

     void unbind(Metadata metadata);
}
