package app.core;

/**
 * The transport's exception handler of the gRPC OkHttp copies (AsyncSink, Http2Writer), written
 * from its callers: both names are the one handler method, so handle passes the error to onError.
 */
public interface ErrorHandler2 {
    void onError(Throwable error);

    default void handle(Throwable error) {
        onError(error);
    }
}
