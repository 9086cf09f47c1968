/*
 * Returns one fixed gRPC PickResult for every PickSubchannelArgs it is given.
 */
package app.core;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import io.grpc.LoadBalancer.PickResult;
import io.grpc.LoadBalancer.PickSubchannelArgs;

public final class ResultWrapper extends RequestFactory {
    public final PickResult result;

    public ResultWrapper(PickResult result) {
        super();
        // A null result throws NullPointerException with the message "result" here, at
        // construction rather than at pick time.
        Preconditions.checkNotNull(result, "result");
        this.result = result;
    }

    @Override
    public final PickResult create(PickSubchannelArgs args) {
        return this.result;
    }

    @Override
    public final String toString() {
        // Uses Guava's helper to produce text such as ResultWrapper{result=...}.
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(ResultWrapper.class.getSimpleName());
        helper.add("result", this.result);
        return helper.toString();
    }
}
