package app.core;

/**
 * A camera device's state as camera-pipe's virtual camera tracks it (its CameraState, a sealed
 * Kotlin class that Java can't extend): CameraOpenState is one of its kinds, and the state filters
 * test values against it. A marker: no caller reads a member through it.
 */
public abstract class CameraState {
}
