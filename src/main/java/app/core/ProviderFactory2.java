package app.core;

import io.grpc.CallOptions;
import io.grpc.ClientCall;
import io.grpc.MethodDescriptor;

/**
 * Subclasses create a provider for a request and its options and supply a description of
 * themselves.
 */
public abstract class ProviderFactory2 {
    public abstract ClientCall createProvider(MethodDescriptor request, CallOptions options);
    public abstract String getDescription();
}
