package app.core;

/**
 * Adds no members to Kotlin's KCallable, so these listeners can be told apart only by their type.
 */
public interface CameraOutputListener extends kotlin.reflect.KCallable {}
