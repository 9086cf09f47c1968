/*
 * Abstract holder for the mutable parts of a camera session under assembly. These are the pending
 * surfaces, a CaptureConfig builder, listener, callback and error lists, an optional error
 * listener, optional output and input configurations, and a counter that starts at zero.
 */
package app.core;

import android.hardware.camera2.params.InputConfiguration;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.SessionConfig;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class CameraPipelineState {
    /**
     * LinkedHashSet keeps surfaces in insertion order and ignores duplicates.
     */
    public final LinkedHashSet pendingSurfaces = new LinkedHashSet();
    public final CaptureConfig.Builder frameBuffer = new CaptureConfig.Builder();
    public final ArrayList listeners = new ArrayList();
    public final ArrayList callbacks = new ArrayList();
    public final ArrayList errors = new ArrayList();
    public SessionConfig.CloseableErrorListener session;
    public SessionConfig.OutputConfig outputConfig;
    public InputConfiguration inputConfiguration;
    public int counter = 0;

    public CameraPipelineState() {
    }
}
