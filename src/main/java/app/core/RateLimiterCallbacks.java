/*
 * Callbacks tied to a rate limiter client. As a consumer, kind 0 caches a received rate limit on
 * the client, and any other kind treats the value as an error and resets the cache to empty. As a
 * function, it builds a step that stores the rate limit and then applies its effect to the client.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.google.firebase.inappmessaging.internal.ProtoStorageClient;
import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;

public final class RateLimiterCallbacks implements Consumer, Function3 {
    public final RateLimiterClient client;
    public final int kind;

    public RateLimiterCallbacks(RateLimiterClient client, int kind) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public void accept(Object obj) {
        RateLimiterClient limiterClient;
        switch (kind) {
            case 0:
                RateLimitProto.RateLimit rateLimit = (RateLimitProto.RateLimit) obj;
                RateLimitProto.RateLimit previousRateLimit = RateLimiterClient.instanceof_;
                limiterClient = this.client;
                // The client's cached value becomes a present value holding this rate limit.
                limiterClient.default_ = Maybes.just(rateLimit);
                break;
            default:
                Throwable error = (Throwable) obj;
                RateLimitProto.RateLimit rateLimit2 = RateLimiterClient.instanceof_;
                limiterClient = this.client;
                // On error the cache is replaced by the shared empty value rather than kept.
                limiterClient.default_ = EmptyDeferred.INSTANCE;
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        RateLimitProto.RateLimit rateLimit = (RateLimitProto.RateLimit) obj;
        RateLimitProto.RateLimit rateLimit2 = RateLimiterClient.instanceof_;
        RateLimiterClient limiterClient = this.client;
        ProtoStorageClient protoStorageClient = limiterClient.else_;
        protoStorageClient.getClass();
        // The storage write runs first, and the effect on the client runs only after it completes,
        // via andThen.
        return new CompletableBuilder(1,
                new RateLimitStorageOp(protoStorageClient, 2, rateLimit)).andThen(
                new RateLimitEffect(limiterClient, 20, rateLimit));
    }
}
