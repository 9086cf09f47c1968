package app.core;

public abstract class NonNullSource extends FlowEmitter {

    public final FlowEmitter source;

    public NonNullSource(FlowEmitter flow) {
        // Rejects a null source when the object is built, so subclasses can use source without
        // checking it.
        MaybeError2.requireNotNull(flow, "source is null");
        this.source = flow;
    }
}
