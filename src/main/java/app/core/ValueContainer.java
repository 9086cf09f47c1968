package app.core;

/**
 * Marker for a holder of stored values (ValueMap implements it); no file calls a member of it.
 */
public interface ValueContainer {
}
