/*
 * Serves as either a mapping function or a predicate over rate-limit records, chosen by variant.
 * In apply, variant 0 looks up a counter for the limit and builds a chain of TaskWrapper stages
 * around it; any other variant just returns the lookup result. In test, variant 1 and all other
 * variants each compare client.abstract_.else_() minus the counter's e() against the limit's
 * instanceof_(). The variant 0 chain builds a variant-1 instance as its filter.
 */
package app.core;

import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inappmessaging.model.RateLimit;

public final class RateLimitOperator implements Function3, Predicate {
    public final int variant;
    public final RateLimiterClient client;
    public final RateLimit limit;

    public RateLimitOperator(RateLimiterClient rateLimiterClient, RateLimit rateLimit, int i) {
        this.variant = i;
        this.client = rateLimiterClient;
        this.limit = rateLimit;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                RateLimitProto.RateLimit rateLimit = (RateLimitProto.RateLimit) obj;
                RateLimit rateLimit2 = this.limit;
                RateLimiterClient rateLimiterClient = this.client;
                RateLimitProto.RateLimit emptyLimits = RateLimiterClient.instanceof_;
                rateLimiterClient.getClass();
                RateLimitProto.Counter counter = rateLimit.d(rateLimit2.default_(), rateLimiterClient.abstract_());
                NullChecks.requireNonNull(counter, "item is null");
                // The counter is wrapped in a Payload and filtered by a new operator of variant 1.
                // That filter keeps the counter only while the difference stays within the limit.
                TaskWrapper filtered = new TaskWrapper(new Payload(counter), new RateLimitOperator(rateLimiterClient, rateLimit2, 1), 0);
                RateLimitProto.Counter newCounter = rateLimiterClient.abstract_();
                // The filtered source is combined, in mode 2, with a second Payload holding a new
                // abstract_() counter. It is then mapped by CounterMapper and wrapped with
                // RateLimiterCallbacks.
                return new ResultWrapper(new TaskWrapper(new TaskWrapper(filtered, new Payload(newCounter), 2), new CounterMapper(rateLimit, 19, rateLimit2), 1), 3, new RateLimiterCallbacks(rateLimiterClient, 2));
            default:
                RateLimitProto.RateLimit rateLimit3 = (RateLimitProto.RateLimit) obj;
                RateLimit rateLimit4 = this.limit;
                RateLimiterClient rateLimiterClient2 = this.client;
                RateLimitProto.RateLimit emptyLimits2 = RateLimiterClient.instanceof_;
                rateLimiterClient2.getClass();
                return rateLimit3.d(rateLimit4.default_(), rateLimiterClient2.abstract_());
        }
    }

    @Override
    public final boolean test(Object obj) {
        boolean z = false;
        switch (this.variant) {
            case 1:
                RateLimitProto.Counter counter = (RateLimitProto.Counter) obj;
                RateLimit rateLimit = this.limit;
                RateLimiterClient rateLimiterClient = this.client;
                RateLimitProto.RateLimit emptyLimits = RateLimiterClient.instanceof_;
                // Variant 1 returns true when the difference is at most instanceof_(). For
                // example, 1000 minus 400 gives 600, and a limit of 500 returns false.
                if (rateLimiterClient.abstract_.else_() - counter.e() > rateLimit.instanceof_()) {
                    z = true;
                }
                return !z;
            default:
                RateLimitProto.Counter counter2 = (RateLimitProto.Counter) obj;
                RateLimit rateLimit2 = this.limit;
                RateLimiterClient rateLimiterClient2 = this.client;
                RateLimitProto.RateLimit emptyLimits2 = RateLimiterClient.instanceof_;
                // The default returns true when the difference exceeds instanceof_() or f() is
                // below abstract_(). For example, a difference of 100 with a limit of 500, plus
                // f() of 3 against abstract_() of 5, returns true.
                if (rateLimiterClient2.abstract_.else_() - counter2.e() > rateLimit2.instanceof_() || counter2.f() < rateLimit2.abstract_()) {
                    z = true;
                }
                return z;
        }
    }
}
