package app.core;

import com.google.common.base.Preconditions;

import app.core.qo;

/**
 * Every provider this factory creates runs behind the interceptor. The description comes from the
 * delegate unchanged.
 */
public final class InterceptingWrapper extends ProviderFactory2 {
    public final ProviderFactory2 delegate;
    public final ExtraHeaders interceptor;

    public InterceptingWrapper(ProviderFactory2 providerFactory2, ExtraHeaders extraHeaders) {
        this.delegate = providerFactory2;
        // A null interceptor fails at construction rather than on the first createProvider call.
        Preconditions.checkNotNull(extraHeaders, "interceptor");
        this.interceptor = extraHeaders;
    }

    @Override
    public final String getDescription() {
        return this.delegate.getDescription();
    }

    @Override
    public final BoundsChecker createProvider(Request request, qo callOptions) {
        this.interceptor.getClass();
        return new SequenceNode(this.interceptor, this.delegate.createProvider(request, callOptions));
    }
}
