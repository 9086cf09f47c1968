/*
 * Provides GRAPH_STOPPING, one shared NamedValue instance named "GRAPH_STOPPING".
 */
package app.core;

public final class GraphStopping extends NamedValue {

    public static final GraphStopping GRAPH_STOPPING = new GraphStopping("GRAPH_STOPPING");

    public GraphStopping(String name) {
        super(name);
    }
}
