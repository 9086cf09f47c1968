/*
 * Four modes for how a dimension is sized.
 */
package app.core;

public enum DimensionBehaviour {
    FIXED,
    WRAP_CONTENT,
    MATCH_CONSTRAINT,
    MATCH_PARENT
}
