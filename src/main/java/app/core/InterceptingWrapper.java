/*
 * A gRPC Channel decorator: authority comes unchanged from the wrapped channel, and each new call
 * is created on the wrapped channel and then paired with the ExtraHeaders interceptor in a
 * SequenceNode.
 */
package app.core;

import com.google.common.base.Preconditions;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.MethodDescriptor;

public final class InterceptingWrapper extends Channel {
    public final Channel delegate;
    public final ExtraHeaders interceptor;

    public InterceptingWrapper(Channel providerFactory2, ExtraHeaders extraHeaders) {
        this.delegate = providerFactory2;
        // A null interceptor fails here, at construction, rather than at the first call.
        Preconditions.checkNotNull(extraHeaders, "interceptor");
        this.interceptor = extraHeaders;
    }

    @Override
    public final String authority() {
        return this.delegate.authority();
    }

    @Override
    public final ClientCall newCall(MethodDescriptor request, CallOptions callOptions) {
        this.interceptor.getClass();
        return new SequenceNode(this.interceptor, this.delegate.newCall(request, callOptions));
    }
}
