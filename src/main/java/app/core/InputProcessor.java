/*
 * Maps a metadata key to a value, directly or by a suspending call.
 */
package app.core;

public interface InputProcessor {
    Object process(androidx.camera.camera2.pipe.Metadata.Key input);

    Object processSuspend(androidx.camera.camera2.pipe.Metadata.Key input, CaptureTagHolder tagHolder);
}
