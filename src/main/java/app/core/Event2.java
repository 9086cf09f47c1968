package app.core;

/**
 * A request to camera-pipe's device manager (its CameraRequest, a sealed Kotlin class that Java
 * can't extend): RequestCloseEvent and RequestCloseById are two of its kinds. A marker: no caller
 * reads a member through it.
 */
public abstract class Event2 {
}
