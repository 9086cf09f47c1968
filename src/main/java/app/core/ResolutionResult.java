package app.core;

/**
 * The declared order fixes the ordinals noted beside each constant.
 */
public enum ResolutionResult {
    // ORDINAL 0
    NO_RESOLUTION,
    // ORDINAL 1
    SUCCESS,
    // ORDINAL 2
    ERROR,
}
