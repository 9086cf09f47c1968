/*
 * Configures a preview stream that renders into its own SurfaceTexture. The constructor chooses a
 * fixed resolution once from the camera's stream configuration map. mergeConfig builds a surface
 * request for that size, passes it to setRequests as a one-element list, and returns the incoming
 * spec with that resolution set. Each new surface or request closes or cancels the previous one.
 * release cancels the pending request and closes the surface. lock guards previewSurface during
 * creation and release.
 */
package app.core;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;
import android.view.Surface;

import androidx.camera.camera2.compat.quirk.RepeatingStreamConstraintForVideoRecordingQuirk;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;

public final class PreviewUseCaseConfig extends Change {
    public final CameraInfo2 characteristics;
    public final ResolutionSelector resolutionSelector;
    /**
     * Serializes creation and teardown of previewSurface.
     */
    public final Object lock = new Object();
    public final Size resolution;
    public PreviewSurface previewSurface;
    public CancellableFetcher pendingRequest;

    public PreviewUseCaseConfig(CameraInfo2 characteristics, ConfigSource captureConfig, ResolutionSelector resolutionSelector) {
        super(captureConfig);
        characteristics.getClass();
        resolutionSelector.getClass();
        this.characteristics = characteristics;
        this.resolutionSelector = resolutionSelector;
        // Kept when the map is missing or reports no output sizes.
        Size selectedSize = PreviewDefaults.DEFAULT_RESOLUTION;
        CameraDevice2 device = characteristics.device;
        CameraCharacteristics.Key<StreamConfigurationMap> key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP;
        key.getClass();
        StreamConfigurationMap map = (StreamConfigurationMap) ((CameraCharacteristicsReader) device).get(key);
        Size[] sizeArr;
        if (map == null) {
            Log2.logMissingStreamMap();
            sizeArr = null;
        } else {
            sizeArr = map.getOutputSizes(34);
        }
        if (sizeArr != null && sizeArr.length != 0) {
            Size minSize = CameraDefaults.MIN_SIZE;
            Size[] supportedSizes;
            // Consults the shared quirk registry; without the quirk every reported size stays
            // eligible.
            if ((RepeatingStreamConstraintForVideoRecordingQuirk) CameraRegistry.getSharedInstance()
                    .get(RepeatingStreamConstraintForVideoRecordingQuirk.class) == null) {
                supportedSizes = sizeArr;
            } else {
                // With the quirk present only sizes at least as large as the minimum are usable
                ArrayList arrayList = new ArrayList();
                for (Size candidate : sizeArr) {
                    if (CameraDefaults.SIZE_COMPARATOR.compare(candidate, minSize) >= 0) {
                        arrayList.add(candidate);
                    }
                }
                supportedSizes = (Size[]) arrayList.toArray(new Size[0]);
            }
            // If filtering drops every size, the log is written and the unfiltered array is used
            // instead.
            if (supportedSizes.length == 0) {
                Log2.logEmptyResult();
            } else {
                sizeArr = supportedSizes;
            }
            // The selection loop below stops at the first size above the target, so it depends on
            // this sort leaving sizes in ascending pixel order; one size needs no sort.
            if (sizeArr.length > 1) {
                MultiComparator multiComparator = new MultiComparator(6);
                if (sizeArr.length > 1) {
                    Arrays.sort(sizeArr, multiComparator);
                }
            }

            Size defaultSize = resolutionSelector.getDefault();
            // Pixel counts use long to avoid int overflow. For example, a 1920x1080 default gives
            // min(307200, 2073600) = 307200.
            long targetPixels = Math.min(307200L, (long) defaultSize.getWidth() * defaultSize.getHeight());

            // Exact pixel match wins, else the last size below the target, else the first size
            Size resultSize = null;
            Size maxSmallerSize = null;
            // Example with sizes of 76800, 307200 and 921600 pixels: a target of 307200 matches
            // exactly. A target of 480000 passes the first two and breaks at 921600, giving the
            // 307200 size. If every size exceeds the target, sizeArr[0] is chosen.
            for (Size currentSize : sizeArr) {
                long currentPixels = (long) currentSize.getWidth() * currentSize.getHeight();
                if (currentPixels == targetPixels) {
                    resultSize = currentSize;
                    break;
                }
                if (currentPixels > targetPixels) {
                    break;
                }
                maxSmallerSize = currentSize;
            }
            if (resultSize == null) {
                resultSize = maxSmallerSize != null ? maxSmallerSize : sizeArr[0];
            }
            selectedSize = resultSize;
        }
        this.resolution = selectedSize;
    }

    @Override
    public final RequestConfig createCaptureRequest(MergeableMap sessionConfigBuilder) {
        // These getClass calls are only null checks; the result does not depend on them.
        sessionConfigBuilder.getClass();
        this.characteristics.getClass();
        this.resolutionSelector.getClass();
        return new OkHttpTransportImpl(18);
    }

    @Override
    public final StreamSpec mergeConfig(StreamSpec streamSpec1, StreamSpec streamSpec) {
        Size size = this.resolution;
        // Every call creates a fresh surface and request, which closes the previous surface and
        // cancels the previous request.
        setRequests(ListUtils.singletonList(createSurfaceRequest(size).getConfig()));
        StreamSpecBuilder streamSpecBuilder = streamSpec1.toBuilder();
        streamSpecBuilder.resolution = size;
        return streamSpecBuilder.build();
    }

    @Override
    public final ChildConfig createCaptureSession(boolean z, SchedulerFactory schedulerFactory) {
        schedulerFactory.getClass();
        this.characteristics.getClass();
        this.resolutionSelector.getClass();
        return new ConfigSource();
    }

    public final SurfaceRequest createSurfaceRequest(Size size) {
        PreviewSurface createSurface;
        // Surface creation runs under lock so it cannot interleave with release touching
        // previewSurface.
        synchronized (this.lock) {
            createSurface = createSurface(size);
        }
        CancellableFetcher cancellableFetcher = this.pendingRequest;
        // The previous request is cancelled before being replaced, so only the newest stays live.
        if (cancellableFetcher != null) {
            cancellableFetcher.cancel();
        }
        CancellableFetcher cancellationFuture = new CancellableFetcher(new TaskAction(this, size, 1));
        this.pendingRequest = cancellationFuture;
        SurfaceRequest request = SurfaceRequest.create(new ConfigSource(), size);
        request.info.kind = 1;
        request.setSurface(createSurface, DynamicRangeKey.DEFAULT_KEY, -1);
        request.request = cancellationFuture;
        return request;
    }

    public final PreviewSurface createSurface(Size size) {
        // The buffer size is set so frames written to this texture match the chosen size.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
        Surface surface = new Surface(surfaceTexture);
        DeferrableSurface deferrableSurfaces = this.previewSurface;
        // Closes the previous surface before its reference is overwritten.
        if (deferrableSurfaces != null) {
            deferrableSurfaces.close();
        }
        PreviewSurface deferrableSurface2 = new PreviewSurface(surface, size, currentConfig.getImageFormat());
        this.previewSurface = deferrableSurface2;
        // Attaches a listener holding the Surface and SurfaceTexture to the new surface's close
        // future, so both stay reachable until that future completes.
        CoreUtils.nonCancellationPropagating(deferrableSurface2.surfaceCloseFuture).addListener(new DispatchedTask(surface, 7, surfaceTexture), DirectExecutor2.getInstance());
        return deferrableSurface2;
    }

    public final void updateConfig() {
        // Applies DEFAULT_RESOLUTION, not the resolution chosen in the constructor.
        StreamSpecBuilder defaultSpec = StreamSpec.fromResolution(PreviewDefaults.DEFAULT_RESOLUTION);
        applyStreamSpec(defaultSpec.build(), null);
    }

    @Override
    public final void release() {
        // After release, pendingRequest and previewSurface are both null, so calling it again
        // cancels and closes nothing.
        CancellableFetcher cancellableFuture = this.pendingRequest;
        if (cancellableFuture != null) {
            cancellableFuture.cancel();
        }
        this.pendingRequest = null;
        synchronized (this.lock) {
            DeferrableSurface previewSurfaceCurrent = this.previewSurface;
            if (previewSurfaceCurrent != null) {
                previewSurfaceCurrent.close();
            }
            this.previewSurface = null;
            Unit result = Unit.INSTANCE;
        }
    }
}
