/*
 * Pairs one MultiSourceAdapter shared by all holders with a FlowState created fresh for each
 * instance.
 */
package app.core;

public final class SharedStateHolder {
    public static final MultiSourceAdapter sharedFactory = new MultiSourceAdapter(11);
    public final FlowState stateFlow = ContextCompat.createFlowState();
}
