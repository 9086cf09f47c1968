/*
 * Wraps the camera2 SessionConfiguration constructor, so the session type, output list, executor
 * and state callback go in through one static call.
 */
package app.core;

import android.hardware.camera2.params.SessionConfiguration;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public abstract class SessionConfigFactory {
    public static SessionConfiguration create(int i, ArrayList arrayList, Executor executor, android.hardware.camera2.CameraCaptureSession.StateCallback sessionCallback) {
        return new SessionConfiguration(i, arrayList, executor, sessionCallback);
    }
}
