package app.core;

import androidx.camera.camera2.compat.quirk.TorchIsClosedAfterImageCapturingQuirk;

public final class TorchStateManager implements IntCallback {
    /**
     * The quirk lookup runs once, at class load, and the result is kept for the process lifetime.
     */
    public static final boolean hasTorchClosedQuirk = CameraRegistry.getSharedInstance().getQuirk(TorchIsClosedAfterImageCapturingQuirk.class) != null;
    public final ValueSupplier3 controller;
    public final LazyValue2 torchState;

    public TorchStateManager(CameraInfo2 cameraInfo2, ValueSupplier3 valueSupplier3, MainThreadDispatcher mainThreadDispatcher, CameraContext cameraContext) {
        cameraInfo2.getClass();
        valueSupplier3.getClass();
        mainThreadDispatcher.getClass();
        cameraContext.getClass();
        this.controller = valueSupplier3;
        new LazyValue2(new ConditionSupplier(cameraInfo2, 1), null, 2, null);
        this.torchState = new LazyValue2(new QuirkTask(7, this), null, 2, null);
    }

    @Override
    public final void accept(int i) {
        ((ComponentInitializer) this.torchState.getValue()).getClass();
    }
}
