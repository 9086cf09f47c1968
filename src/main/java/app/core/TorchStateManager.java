/*
 * An IntCallback that holds a lazily built capture pipeline and forces its creation when accept is
 * first called.
 */
package app.core;

import androidx.camera.camera2.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.compat.quirk.TorchIsClosedAfterImageCapturingQuirk;
import androidx.camera.camera2.impl.CameraProperties;
import androidx.camera.camera2.impl.CapturePipelineImpl;
import androidx.camera.camera2.impl.TorchControl;
import androidx.camera.camera2.impl.UseCaseThreads;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TorchStateManager implements IntCallback {
    /**
     * Evaluated once when the class loads, and true when the device reports this quirk.
     */
    public static final boolean hasTorchClosedQuirk = DeviceQuirks.INSTANCE.get(TorchIsClosedAfterImageCapturingQuirk.class) != null;
    public final ValueSupplier3 controller;
    public final Lazy torchState;

    public TorchStateManager(CameraProperties cameraInfo2, ValueSupplier3 valueSupplier3, UseCaseThreads mainThreadDispatcher, TorchControl cameraContext) {
        // getClass() acts as a null check on each argument, failing before any field is set.
        cameraInfo2.getClass();
        valueSupplier3.getClass();
        mainThreadDispatcher.getClass();
        cameraContext.getClass();
        this.controller = valueSupplier3;
        LazyKt.lazy(new ConditionSupplier(cameraInfo2, 1));
        // QuirkTask receives this manager and runs only on the first getValue.
        this.torchState = LazyKt.lazy(new QuirkTask(7, this));
    }

    /**
     * The int is ignored. The call forces torchState, and the cast throws ClassCastException if
     * the lazy yields another type.
     */
    @Override
    public final void accept(int i) {
        ((CapturePipelineImpl) this.torchState.getValue()).getClass();
    }
}
