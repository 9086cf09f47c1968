/*
 * Guava Function over a graph, chosen by kind. Kind 0 returns a Network's incident nodes for an
 * edge, and any other kind looks up a ValueGraph edge value for an EndpointPair.
 */
package app.core;

import com.google.common.base.Function;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.Network;
import com.google.common.graph.ValueGraph;

import java.util.Objects;

public final class FunctionAdapter implements Function {
    public final int kind;
    public final Object target;

    public FunctionAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object arg) {
        switch (this.kind) {
            case 0:
                return ((Network) this.target).incidentNodes(arg);
            default:
                ValueGraph graph = (ValueGraph) this.target;
                EndpointPair pair = (EndpointPair) arg;
                // The null default plus requireNonNull makes a missing edge throw
                // NullPointerException rather than return null.
                Object result = graph.edgeValueOrDefault(pair.nodeU(), pair.nodeV(), null);
                Objects.requireNonNull(result);
                return result;
        }
    }
}
