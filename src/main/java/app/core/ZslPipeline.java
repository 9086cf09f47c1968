/*
 * Configures zero-shutter-lag reprocessing for a camera session. bindModel first closes any
 * earlier session. It then either sets the processor to mode 1, or, when the camera supports
 * private reprocessing with JPEG output, builds a PRIVATE-format image reader at the largest input
 * size, registers its surface and capture config, and records the input configuration.
 * closeCurrentSession tears that down and closes images queued in eventStore. setVisible stores a
 * streaming flag that makes the next bindModel skip reprocessing.
 */
package app.core;

import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;
import android.view.Surface;

import androidx.camera.camera2.compat.quirk.ZslDisablerQuirk;
import androidx.camera.core.impl.utils.futures.Futures;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

public final class ZslPipeline implements ViewCallbacks
{
    public final EventStoreHolder eventStore;
    public final CameraDevice2 cameraInfo;
    /**
     * Lazy, so the stream configuration map is fetched only when bindModel first reaches the
     * reprocessing path.
     */
    public final LazyValue2 streamConfigurationMap;

    public ReferenceCountedSurface currentSurfaceHolder;
    public ReprocessingSession currentSession;
    public boolean isStreamingEnabled;
    public final boolean isZslDisabled;

    public ZslPipeline(CameraInfo2 cameraInfo2)
    {
        this.cameraInfo = cameraInfo2.device;

        OperationFunction provider = new OperationFunction(9, this);
        this.streamConfigurationMap = new LazyValue2(provider, null, 2, null);

        EventStoreHolder eventStore = new EventStoreHolder(new ThrowingFactory(21));
        this.eventStore = eventStore;

        // Read once here; a quirk present later does not change this instance.
        this.isZslDisabled = CameraRegistry.getSharedInstance().getQuirk(ZslDisablerQuirk.class) != null;
    }

    @Override
    public final void bindModel(ModelBinding util)
    {
        CaptureProcessor processor = util.processor;
        // Closing first means each bind starts with no current session or surface holder.
        this.closeCurrentSession();

        // Mode 1 is set in each path where reprocessing is not configured: streaming enabled, the
        // quirk present, or the private-reprocessing capability absent.
        if (this.isStreamingEnabled) {
            processor.mode = 1;
        } else if (this.isZslDisabled) {
            processor.mode = 1;
        } else {
            final CameraDevice2 cameraInfo = this.cameraInfo;
            CameraDevice2.Companion.getClass();
            cameraInfo.getClass();

            int[] caps =
                (int[]) ((CameraCharacteristicsReader) cameraInfo).getCharacteristic(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);

            // A missing capability array is treated as empty, which leads to mode 1 below.
            if (caps == null) {
                caps = androidx.camera.camera2.pipe.CameraMetadata.Companion.getEMPTY_INT_ARRAY();
            }

            if (!Collections2.contains(caps, CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_PRIVATE_REPROCESSING)) {
                DebugFlags.logDisabled();
                processor.mode = 1;
            } else {
                final LazyValue2 streamConfigurationMap = this.streamConfigurationMap;
                final Size[] inputSizes =
                    ((StreamConfigurationMap) streamConfigurationMap.getValue()).getInputSizes(ImageFormat.PRIVATE);

                inputSizes.getClass();
                final Iterator i = Collections2.asList(inputSizes).iterator();

                // An empty input-size list ends in throwNoSuchElement.
                if (!i.hasNext()) {
                    ThrowingFactory.throwNoSuchElement();
                    return;
                }

                // Pick the input size with the largest area.
                Object largestSize = i.next();

                if (i.hasNext()) {
                    final Size first = (Size) largestSize;
                    first.getClass();

                    int largestArea = first.getWidth() * first.getHeight();

                    do {
                        Object next = i.next();

                        final Size candidate = (Size) next;
                        candidate.getClass();

                        int area = candidate.getWidth() * candidate.getHeight();

                        // The strict comparison keeps the first size among equal areas. For
                        // example, 4000x3000 (12,000,000) beats a later 4032x2268 (9,144,576), and
                        // a later 3000x4000 ties and is ignored.
                        if (largestArea < area) {
                            largestSize = next;
                            largestArea = area;
                        }
                    } while (i.hasNext());
                }

                final Size size = (Size) largestSize;

                if (size == null) {
                    DebugFlags.logUnsupportedConfig();
                } else {
                    if (DebugFlags.isFlagEnabled("CXCP")) {
                        size.toString();
                    }

                    final int[] formats =
                        ((StreamConfigurationMap) streamConfigurationMap.getValue()).getValidOutputFormatsForInput(ImageFormat.PRIVATE);
                    formats.getClass();

                    // Reprocessing is configured only when JPEG is a valid output for PRIVATE
                    // input; otherwise the method logs and returns with processor.mode unchanged.
                    if (!Collections2.contains(formats, ImageFormat.JPEG)) {
                        DebugFlags.logUnsupportedConfig();
                    } else {
                        final ImageReaderConfig reader =
                            new ImageReaderConfig(size.getWidth(), size.getHeight(), ImageFormat.PRIVATE, 9);

                        final CaptureConfigHolder captureConfig = reader.config;

                        final ReferenceCountedSurface res =
                            new ReferenceCountedSurface(reader);

                        // Images arriving on the reader go to a TaskDispatcher on the executor
                        // from ExecutorHolder3.
                        reader.setOnImageAvailableListener(
                            new TaskDispatcher(7, this),
                            ExecutorHolder3.getInstance()
                        );

                        final Surface surface = res.getSurface();

                        // A null surface is reported through failIllegalStateMessage, and nothing
                        // is registered.
                        if (surface == null) {
                            ErrorThrower.failIllegalStateMessage(
                                "Required value was null."
                            );
                            return;
                        }

                        final ReprocessingSession config =
                            new ReprocessingSession(
                                surface,
                                new Size(res.getWidth(), res.getHeight()),
                                34
                            );

                        // The listener runs on the completing thread when the surface's close
                        // future finishes; nonCancellationPropagating keeps a cancel of the
                        // wrapper from cancelling surfaceCloseFuture itself.
                        Futures.nonCancellationPropagating(config.surfaceCloseFuture)
                            .addListener(
                                new DispatchRunnable4(res, 3),
                                CoroutineSwitch.directExecutor()
                            );

                        util.addSurface(
                            config,
                            DynamicRangeKey.DEFAULT,
                            -1
                        );

                        processor.addCaptureConfig(captureConfig);

                        final ArrayList configs = util.captureConfigs;

                        // The contains check keeps the capture config from being listed twice.
                        if(!configs.contains(captureConfig)) configs.add(captureConfig);

                        // handleEvent later matches surfaces against this configuration by format,
                        // width and height.
                        util.inputConfiguration =
                            new InputConfiguration(
                                res.getWidth(),
                                res.getHeight(),
                                res.getFormat()
                            );

                        // Both are kept so closeCurrentSession can release them.
                        this.currentSurfaceHolder = res;
                        this.currentSession = config;
                    }
                }
            }
        }
    }

    public final void closeCurrentSession()
    {
        final ReprocessingSession session = this.currentSession;

        if (session != null) {
            final ReferenceCountedSurface surf = this.currentSurfaceHolder;

            // The listener is attached before session.close(), so it is in place when the close
            // future completes; flushPending runs right away.
            if (surf != null) {
                Futures.nonCancellationPropagating(session.surfaceCloseFuture)
                    .addListener(
                        new DispatchRunnable4(surf, 4),
                        CoroutineSwitch.directExecutor()
                    );

                surf.flushPending();
                this.currentSurfaceHolder = null;
            }

            session.close();
            this.currentSession = null;
        }

        // Queued images are released whether or not a session existed.
        this.releaseAllImages();
    }

    @Override
    public final void onDismiss()
    {
        this.closeCurrentSession();
    }

    @Override
    public final void setEnabled(boolean enabled) {}

    @Override
    public final void setVisible(boolean visible)
    {
        // Images are released only on a switch to visible. The flag is stored in every case, and
        // while it is true the next bindModel skips reprocessing.
        if (this.isStreamingEnabled != visible) {
            if(visible) {
                this.releaseAllImages();
            }
        }

        this.isStreamingEnabled = visible;
    }

    // True when the surface matches the session's input configuration in format and size.
    @Override
    public final boolean handleEvent(DeferrableSurface first, Emitter second)
    {
        first.getClass();
        second.getClass();

        final InputConfiguration inputConfig = second.inputConfiguration;

        // A null inputConfiguration means no reprocessing input was set, so no surface matches.
        return inputConfig != null &&
                first.format == inputConfig.getFormat() &&
                first.resolution.getWidth() == inputConfig.getWidth() &&
                first.resolution.getHeight() == inputConfig.getHeight();
    }

    public final void releaseAllImages()
    {
        try {
            while (true) {
                final EventStoreHolder queue = this.eventStore;

                // Only the emptiness check holds queue.lock; poll is called after the lock is
                // released, and each polled image is closed before the next check.
                synchronized(queue.lock) {
                    if (((ArrayDeque) queue.queue).isEmpty()) {
                        break;
                    }
                }

                final ImageInfo image = (ImageInfo) this.eventStore.poll();
                image.close();
            }
        } catch (Throwable throwable) {
            // Any exception from polling or closing is rethrown unchecked and ends the loop,
            // possibly with images still queued.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // Erasure makes this cast unchecked at run time, so a checked exception is thrown without
        // a throws clause. The RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
