/*
 * Request factory that returns the same PickResult for every call, fixed and null-checked at
 * construction. Its toString shows only that result.
 */
package app.core;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import io.grpc.LoadBalancer.PickResult;
import io.grpc.LoadBalancer.PickSubchannelArgs;

public final class ConstantRequestFactory extends RequestFactory {
    public final PickResult result;

    public ConstantRequestFactory(PickResult pickResult) {
        this.result = Preconditions.checkNotNull(pickResult, "result");
    }

    @Override // app.core.RequestFactory
    public final PickResult create(PickSubchannelArgs pickArgs) {
        // The pick arguments do not affect the outcome, so every caller shares the one result
        // instance.
        return this.result;
    }

    @Override
    public final String toString() {
        MoreObjects.ToStringHelper toStringHelper = MoreObjects.toStringHelper(ConstantRequestFactory.class.getSimpleName());
        toStringHelper.add("result", this.result);
        return toStringHelper.toString();
    }
}
