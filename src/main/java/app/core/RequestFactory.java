/*
 * Abstract hook that produces a gRPC PickResult from the given subchannel pick arguments.
 */
package app.core;

import io.grpc.LoadBalancer.PickResult;
import io.grpc.LoadBalancer.PickSubchannelArgs;

public abstract class RequestFactory {

   public abstract PickResult create(PickSubchannelArgs args);

}
