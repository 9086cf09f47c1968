// Stand-in for the camera device (CameraX, the real package, finds no camera under Robolectric).
// The device has a back camera "0" and a front camera "1" for CameraX ([cameraXConfig], which the
// host gives CameraX as the device's configuration): a use case bound to one is attached to it, and
// while it has use cases it streams 10 frames a second into the image readers of its ImageAnalysis
// (CameraX's own pipeline then hands them to the app's analyzer on the app's executor). It opens no
// preview stream: the preview's surface is asked for and never drawn on. Its frames are made from
// the image file named by the system property [FRAMES_SETTING], read anew for each frame so that
// changing the setting changes the picture: RGBA_8888 [ImageProxy]s, one plane, packed rows,
// rotation 0, the picture's own size. Unset or unreadable: no frame. CameraX passes such frames
// through unconverted (its YUV conversion takes only YUV frames; its native library is the host
// stand-in stubs/native/image_processing_util_jni.c).
package app.core

import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.PixelFormat
import android.graphics.Rect
import android.media.Image
import android.util.Range
import android.util.Rational
import android.util.Size
import android.view.Surface
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.CameraUnavailableException
import androidx.camera.core.CameraXConfig
import androidx.camera.core.DynamicRange
import androidx.camera.core.ExposureState
import androidx.camera.core.CameraIdentifier
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImageReaderProxyProvider
import androidx.camera.core.TorchState
import androidx.camera.core.UseCase
import androidx.camera.core.ZoomState
import androidx.camera.core.concurrent.CameraCoordinator
import androidx.camera.core.impl.AttachedSurfaceInfo
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraControlInternal
import androidx.camera.core.impl.CameraDeviceSurfaceManager
import androidx.camera.core.impl.CameraFactory
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.ConstantObservable
import androidx.camera.core.impl.EncoderProfilesProvider
import androidx.camera.core.impl.ImageAnalysisConfig
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.Observable
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.StreamSpec
import androidx.camera.core.impl.StreamUseCase
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult
import androidx.camera.core.impl.Timebase
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.impl.stabilization.VideoStabilization
import androidx.camera.core.impl.utils.futures.Futures
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.ListenableFuture
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

object CameraFrames {
    const val FRAMES_SETTING = "cashreader.camera.frames"

    /** One frame of the picture the setting names, or null without one. */
    @JvmStatic
    fun frame(): ImageProxy? {
        val path = System.getProperty(FRAMES_SETTING) ?: return null
        val bytes = runCatching { File(path).readBytes() }.getOrNull() ?: return null
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
        val buffer = ByteBuffer.allocateDirect(bitmap.width * bitmap.height * 4)
        bitmap.copyPixelsToBuffer(buffer)
        buffer.rewind()
        return Frame(bitmap.width, bitmap.height, buffer, System.nanoTime())
    }

    /** CameraX's configuration for this device: its cameras, their streams' sizes, the use cases' defaults. */
    @JvmStatic
    fun cameraXConfig(): CameraXConfig = CameraXConfig.Builder()
        .setCameraFactoryProvider { _, _, _, _, _, _ -> Cameras() }
        .setDeviceSurfaceManagerProvider { _, _, _ -> Streams }
        .setUseCaseConfigFactoryProvider { UseCaseDefaults }
        .build()

    private val pump = Executors.newSingleThreadScheduledExecutor { Thread(it, "camera-frames").apply { isDaemon = true } }
    /** The image readers of the bound ImageAnalysis use cases (CameraX closes them as it unbinds). */
    private val readers = CopyOnWriteArraySet<FrameReader>()
    private val size = Size(640, 480)

    private class Cameras : CameraFactory {
        private val cameras = mapOf("0" to Device("0", CameraSelector.LENS_FACING_BACK), "1" to Device("1", CameraSelector.LENS_FACING_FRONT))
        override fun getCamera(id: String): CameraInternal = cameras[id] ?: throw CameraUnavailableException(CameraUnavailableException.CAMERA_ERROR)
        override fun getAvailableCameraIds(): Set<String> = cameras.keys
        override fun getCameraCoordinator(): CameraCoordinator = Coordinator
        override fun getCameraManager(): Any? = null
        override fun getCameraPresenceSource(): Observable<List<CameraIdentifier>> = ConstantObservable.withValue(cameras.keys.map { CameraIdentifier.Factory.create(it, null, null) })
        override fun onCameraIdsUpdated(cameraIds: List<String>) {}
    }

    /** One camera: attached use cases start its stream, the last one detached stops it. */
    private class Device(id: String, facing: Int) : CameraInternal {
        private val info = Info(id, facing)
        private val state = LiveDataObservable<CameraInternal.State>().apply { postValue(CameraInternal.State.CLOSED) }
        private val attached = LinkedHashSet<UseCase>()
        private var stream: ScheduledFuture<*>? = null

        /**
         * Opening and closing do nothing here, and the state changes only as use cases attach and
         * detach. CameraX's camera2 camera opens and closes the device on these calls.
         */
        override fun open() {}
        override fun close() {}
        override fun release(): ListenableFuture<Void> = Futures.immediateFuture(null)
        override fun getCameraState(): Observable<CameraInternal.State> = state
        /**
         * Zoom, torch, focus and exposure requests go to CameraX's empty control, so they have no
         * effect, unlike the control of a real camera.
         */
        override fun getCameraControlInternal(): CameraControlInternal = CameraControlInternal.DEFAULT_EMPTY_INSTANCE
        override fun getCameraInfoInternal(): CameraInfoInternal = info

        @Synchronized
        override fun attachUseCases(useCases: Collection<UseCase>) {
            for (useCase in useCases) if (attached.add(useCase)) { useCase.onSessionStart(); useCase.onCameraControlReady() }
            if (attached.isNotEmpty() && stream == null) {
                stream = pump.scheduleAtFixedRate({ frame()?.let { f -> readers.forEach { it.offer(f) } } }, 0, 100, TimeUnit.MILLISECONDS)
                state.postValue(CameraInternal.State.OPEN)
                info.state.postValue(CameraState.create(CameraState.Type.OPEN))
            }
        }

        @Synchronized
        override fun detachUseCases(useCases: Collection<UseCase>) {
            for (useCase in useCases) if (attached.remove(useCase)) useCase.onSessionStop()
            if (attached.isEmpty()) {
                stream?.cancel(false)
                stream = null
                state.postValue(CameraInternal.State.CLOSED)
                info.state.postValue(CameraState.create(CameraState.Type.CLOSED))
            }
        }

        override fun onUseCaseActive(useCase: UseCase) {}
        override fun onUseCaseInactive(useCase: UseCase) {}
        override fun onUseCaseUpdated(useCase: UseCase) {}
        override fun onUseCaseReset(useCase: UseCase) {}
    }

    /** What a camera tells of itself: its facing, sensor upright (rotation 0), no flash, one stream size. */
    private class Info(private val id: String, private val facing: Int) : CameraInfoInternal {
        val state = MutableLiveData(CameraState.create(CameraState.Type.CLOSED))
        override fun getCameraId() = id
        override fun getLensFacing() = facing
        override fun getCameraSelector(): CameraSelector = CameraSelector.Builder().requireLensFacing(facing).build()
        /**
         * This stub gives Unit, whereas CameraX's camera2 info gives the device's
         * CameraCharacteristics.
         */
        override fun getCameraCharacteristics(): Any = Unit
        override fun getPhysicalCameraCharacteristics(physicalCameraId: String): Any? = null
        override fun addSessionCaptureCallback(executor: Executor, callback: CameraCaptureCallback) {}
        override fun removeSessionCaptureCallback(callback: CameraCaptureCallback) {}
        override fun getCameraQuirks() = Quirks(emptyList())
        override fun getEncoderProfilesProvider(): EncoderProfilesProvider = EncoderProfilesProvider.EMPTY
        override fun getTimebase() = Timebase.UPTIME
        override fun getSupportedOutputFormats() = setOf(ImageFormat.PRIVATE, ImageFormat.YUV_420_888, ImageFormat.JPEG)
        override fun getSupportedResolutions(format: Int) = listOf(size)
        override fun getSupportedHighResolutions(format: Int) = emptyList<Size>()
        override fun getSupportedDynamicRanges() = setOf(DynamicRange.SDR)
        override fun isHighSpeedSupported() = false
        override fun getSupportedHighSpeedFrameRateRanges() = emptySet<Range<Int>>()
        override fun getSupportedHighSpeedFrameRateRangesFor(size: Size) = emptySet<Range<Int>>()
        override fun getSupportedHighSpeedResolutions() = emptyList<Size>()
        override fun getSupportedHighSpeedResolutionsFor(fpsRange: Range<Int>) = emptyList<Size>()
        override fun getSensorRect() = Rect(0, 0, size.width, size.height)
        override fun isPreviewStabilizationSupported() = false
        override fun isVideoStabilizationSupported() = false
        override fun getSensorRotationDegrees() = 0
        /**
         * The relativeRotation argument is ignored and 0 is returned, unlike CameraX, which
         * combines the sensor orientation with the given rotation.
         */
        override fun getSensorRotationDegrees(relativeRotation: Int) = 0
        override fun hasFlashUnit() = false
        override fun getTorchState(): LiveData<Int> = MutableLiveData(TorchState.OFF)
        /**
         * The zoom state holds no value here, whereas CameraX's camera2 info always holds a
         * current zoom state.
         */
        override fun getZoomState(): LiveData<ZoomState> = MutableLiveData()
        override fun getExposureState(): ExposureState = object : ExposureState {
            override fun getExposureCompensationIndex() = 0
            override fun getExposureCompensationRange() = Range(0, 0)
            override fun getExposureCompensationStep() = Rational.ZERO
            override fun isExposureCompensationSupported() = false
        }
        override fun getCameraState(): LiveData<CameraState> = state
        override fun getImplementationType() = "cashreader.camera.frames"
    }

    /** Each use case gets the one stream size the cameras have. */
    private object Streams : CameraDeviceSurfaceManager {
        override fun transformSurfaceConfig(cameraMode: Int, cameraId: String, imageFormat: Int, size: Size, streamUseCase: StreamUseCase): SurfaceConfig =
            SurfaceConfig.create(SurfaceConfig.getConfigType(imageFormat), SurfaceConfig.ConfigSize.VGA, streamUseCase)
        override fun getSuggestedStreamSpecs(
            cameraMode: Int, cameraId: String, existingSurfaces: List<AttachedSurfaceInfo>, newUseCaseConfigsSupportedSizeMap: Map<UseCaseConfig<*>, List<Size>>,
            videoStabilization: VideoStabilization, hasVideoCapture: Boolean, isFeatureComboInvocation: Boolean, findMaxSupportedFrameRate: Boolean,
        ) = SurfaceStreamSpecQueryResult(newUseCaseConfigsSupportedSizeMap.keys.associateWith { StreamSpec.builder(size).build() }, emptyMap(), 30)
        override fun onCamerasUpdated(cameraIds: List<String>) {}
    }

    /** The use cases' defaults: nothing to unpack into a session (there is none); an ImageAnalysis reads the stream through [FrameReader]. */
    private object UseCaseDefaults : UseCaseConfigFactory {
        override fun getConfig(captureType: UseCaseConfigFactory.CaptureType, captureMode: Int): Config = MutableOptionsBundle.create().apply {
            insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, SessionConfig.OptionUnpacker { _, _, _ -> })
            insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, CaptureConfig.OptionUnpacker { _, _ -> })
            insertOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, SessionConfig.defaultEmptySessionConfig())
            insertOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, CaptureConfig.defaultEmptyCaptureConfig())
            if (captureType == UseCaseConfigFactory.CaptureType.IMAGE_ANALYSIS) {
                insertOption(ImageAnalysisConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, ImageReaderProxyProvider { w, h, format, max, _ -> FrameReader(w, h, format, max) })
            }
        }
    }

    private object Coordinator : CameraCoordinator {
        private var mode = CameraCoordinator.CAMERA_OPERATING_MODE_UNSPECIFIED
        override fun getConcurrentCameraSelectors() = emptyList<List<CameraSelector>>()
        override fun getActiveConcurrentCameraInfos() = emptyList<CameraInfo>()
        override fun setActiveConcurrentCameraInfos(cameraInfos: List<CameraInfo>) {}
        override fun getPairedConcurrentCameraId(cameraId: String): String? = null
        override fun getCameraOperatingMode() = mode
        override fun setCameraOperatingMode(cameraOperatingMode: Int) { mode = cameraOperatingMode }
        override fun addListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}
        override fun removeListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}
        override fun shutdown() {}
        override fun onCamerasUpdated(cameraIds: List<String>) {}
    }

    /** The image reader of an ImageAnalysis: it keeps the latest frame of the stream until it is taken. */
    private class FrameReader(private val w: Int, private val h: Int, private val format: Int, private val max: Int) : ImageReaderProxy {
        private var latest: ImageProxy? = null
        private var listener: ImageReaderProxy.OnImageAvailableListener? = null
        private var executor: Executor? = null

        init { readers += this }

        fun offer(frame: ImageProxy) {
            val (l, e) = synchronized(this) { latest = frame; listener to executor }
            if (l != null && e != null) e.execute { l.onImageAvailable(this) }
        }

        /**
         * Only one frame is held, whatever max says. A newer frame replaces one not yet taken,
         * whereas an ImageReader queues up to its maxImages.
         */
        @Synchronized override fun acquireLatestImage() = latest.also { latest = null }
        /**
         * This returns the latest frame, unlike an ImageReader, whose acquireNextImage returns the
         * oldest queued image.
         */
        override fun acquireNextImage() = acquireLatestImage()
        override fun close() { readers -= this }
        override fun getHeight() = h
        override fun getWidth() = w
        override fun getImageFormat() = format
        override fun getMaxImages() = max
        /**
         * There is no surface for the camera to draw into, whereas a real reader proxy returns its
         * ImageReader's surface.
         */
        override fun getSurface(): Surface? = null
        @Synchronized override fun setOnImageAvailableListener(listener: ImageReaderProxy.OnImageAvailableListener, executor: Executor) { this.listener = listener; this.executor = executor }
        @Synchronized override fun clearOnImageAvailableListener() { listener = null; executor = null }
    }

    private class Frame(private val w: Int, private val h: Int, private val data: ByteBuffer, private val time: Long) : ImageProxy {
        private var crop = Rect(0, 0, w, h)
        private val plane = object : ImageProxy.PlaneProxy {
            override fun getRowStride() = w * 4
            override fun getPixelStride() = 4
            override fun getBuffer(): ByteBuffer = data
        }
        private val info = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp() = time
            override fun getRotationDegrees() = 0
            override fun getSensorToBufferTransformMatrix() = Matrix()
            override fun populateExifData(exifBuilder: ExifData.Builder) {}
        }

        /**
         * Closing releases nothing, whereas a real ImageProxy gives its image back to its reader
         * when closed.
         */
        override fun close() {}
        override fun getCropRect() = crop
        override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, w, h) }
        override fun getFormat() = PixelFormat.RGBA_8888
        override fun getHeight() = h
        override fun getWidth() = w
        override fun getPlanes() = arrayOf(plane)
        override fun getImageInfo() = info
        /**
         * No android.media.Image backs the frame, unlike CameraX's frames, which wrap one.
         */
        override fun getImage(): Image? = null
    }
}
