package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.camera.camera2.compat.quirk.TorchIsClosedAfterImageCapturingQuirk;

public final class TorchStateManager implements IntCallback {
    /**
     * The quirk lookup runs once, at class load, and the result is kept for the process lifetime.
     */
    public static final boolean hasTorchClosedQuirk = CameraRegistry.getSharedInstance().getQuirk(TorchIsClosedAfterImageCapturingQuirk.class) != null;
    public final ValueSupplier3 controller;
    public final Lazy torchState;

    public TorchStateManager(CameraInfo2 cameraInfo2, ValueSupplier3 valueSupplier3, MainThreadDispatcher mainThreadDispatcher, CameraContext cameraContext) {
        cameraInfo2.getClass();
        valueSupplier3.getClass();
        mainThreadDispatcher.getClass();
        cameraContext.getClass();
        this.controller = valueSupplier3;
        LazyKt.lazy(new ConditionSupplier(cameraInfo2, 1));
        this.torchState = LazyKt.lazy(new QuirkTask(7, this));
    }

    @Override
    public final void accept(int i) {
        ((ComponentInitializer) this.torchState.getValue()).getClass();
    }
}
