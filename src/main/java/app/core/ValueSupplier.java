package app.core;

public final class ValueSupplier implements ValueSupplier3 {
    public final int kind;
    public final UseCaseCameraConfig config;

    @Override
    public final Object get() {
        // Kind 0 creates a new handle from the lazily created key on every call. Any other kind
        // returns the stored value. Both force lazyCreationResult first.
        int i = this.kind;
        UseCaseCameraConfig useCaseGraphConfig = this.config;
        switch (i) {
            case 0:
                return (CameraDeviceHandle) useCaseGraphConfig.cameraGraphFactory.createHandle(
                        ((Preferences) useCaseGraphConfig.lazyCreationResult.getValue()).key);
            default:
                return ((Preferences) useCaseGraphConfig.lazyCreationResult.getValue()).value;
        }
    }

    public ValueSupplier(UseCaseCameraConfig useCaseGraphConfig, int i) {
        this.kind = i;
        this.config = useCaseGraphConfig;
    }
}
