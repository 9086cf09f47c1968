package app.core;

public abstract class DefaultDispatchers {
    /**
     * Both simply alias grpc's status header keys ("grpc-status", "grpc-message"), so nothing new
     * is created here.
     */
    public static final io.grpc.Metadata.Key DEFAULT_DISPATCHER = io.grpc.InternalStatus.CODE_KEY;
    public static final io.grpc.Metadata.Key IO_DISPATCHER = io.grpc.InternalStatus.MESSAGE_KEY;
}
