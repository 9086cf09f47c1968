/*
 * Bundles the collaborators a camera use case needs, rejecting null for each one, and gives every
 * instance a sequential id from a shared atomic counter for its toString label. It also creates an
 * initially false completion flag and three LazyValue2 values over ProviderSupplier, with
 * selectors 0, 1 and 2.
 */
package app.core;

public final class UseCaseCamera {
    public final ResultBundle cameraInfo;
    public final int instanceId;
    public final CompletableSignal state;
    public final LazyValue2 pendingOpen;
    public final MainThreadDispatcher cameraSettings;
    public final LazyValue2 closeFuture;
    public final ValueSupplier3 imageSurface;
    public final ValueSupplier3 captureSurface;
    public final Fetcher frameSource;
    public final ValueSupplier3 previewSurface;

    public UseCaseCamera(ResultBundle cameraInfoInternal, MainThreadDispatcher cameraConfig, Fetcher initialCaptureConfig, ValueSupplier3 captureSessionOpenerTemplate, ValueSupplier3 previewConfig, ValueSupplier3 imageCaptureConfig) {
        // The getClass calls act as null checks: a null argument throws NullPointerException
        // before any field is set.
        cameraInfoInternal.getClass();
        cameraConfig.getClass();
        initialCaptureConfig.getClass();
        captureSessionOpenerTemplate.getClass();
        previewConfig.getClass();
        imageCaptureConfig.getClass();
        this.cameraInfo = cameraInfoInternal;
        this.cameraSettings = cameraConfig;
        this.frameSource = initialCaptureConfig;
        this.previewSurface = captureSessionOpenerTemplate;
        this.captureSurface = previewConfig;
        this.imageSurface = imageCaptureConfig;
        AtomicCounter counter = Defaults.defaultValue;
        counter.getClass();
        // Ids come from one process-wide counter, so each instance gets a distinct increasing id;
        // for example, the third camera built is labelled UseCaseCamera-3 if the counter started
        // at zero.
        this.instanceId = AtomicCounter.VALUE_UPDATER.incrementAndGet(counter);
        this.state = ImageUtils.newFlag(false);
        // The label is built only when the CXCP debug tag is enabled.
        if (DebugLog.isEnabled("CXCP")) {
            toString();
        }
        // The suppliers receive this, so every collaborator field and instanceId are assigned
        // first; selector 0 backs closeFuture and selector 1 backs pendingOpen.
        this.closeFuture = new LazyValue2(new ProviderSupplier(this, 0), null, 2, null);
        this.pendingOpen = new LazyValue2(new ProviderSupplier(this, 1), null, 2, null);
        new LazyValue2(new ProviderSupplier(this, 2), null, 2, null);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UseCaseCamera-");
        sb.append(this.instanceId);
        return sb.toString();
    }
}
