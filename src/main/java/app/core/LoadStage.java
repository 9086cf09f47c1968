/*
 * Six stages from INITIALIZE to FINISHED; their ordinals follow this declaration order.
 */
package app.core;

public enum LoadStage {
    INITIALIZE,
    RESOURCE_CACHE,
    DATA_CACHE,
    SOURCE,
    ENCODE,
    FINISHED;
}
