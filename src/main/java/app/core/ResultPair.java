package app.core;

/**
 * Pairs a PrimaryPart with its FlowBuffers. Both references are fixed at construction.
 */
public final class ResultPair {
    public final PrimaryPart primaryPart;
    public final FlowBuffers flowBuffers;

    public ResultPair(PrimaryPart primaryPart, FlowBuffers flowBuffers) {
        this.primaryPart = primaryPart;
        this.flowBuffers = flowBuffers;
    }
}
