package app.core;

/**
 * Adds no members to CameraListener, so these listeners can be told apart only by their type.
 */
public interface CameraOutputListener extends CameraListener {}
