/*
 * Image-analysis use case that merges analysis defaults into its config and builds a capture
 * session whose input surface feeds frames to an analyzer. It keeps rotation, crop rect and
 * transform matrix in step with that analyzer. mergeUseCaseConfig calls createPipeline, which
 * creates the image reader, has rebuildPipeline make a fresh analyzer, may add a second reader,
 * and registers the surface and close handler; release tears these down. The lock guards analyzer
 * together with the cached rect, matrix, executor and handler, so rebuildPipeline can apply
 * settings that were made before an analyzer existed.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

import androidx.camera.core.internal.compat.quirk.OnePixelShiftQuirk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Executor;

import app.core.cf3;
import app.core.cl0;
import app.core.eh1;
import app.core.ft;
import app.core.qd1;
import app.core.wc;

public final class ImageAnalysisUseCase extends Change {
    public static final AnalysisDefaults DEFAULT_CONFIG = new AnalysisDefaults();
    /**
     * Monitor for analyzer and the cached settings below. createPipeline also takes the analyzer's
     * own lock while handing over the second reader.
     */
    public final Object lock = new Object();
    /**
     * Null until rebuildPipeline creates it; release sets it back to null.
     */
    public AbstractImageAnalyzer analyzer;
    /**
     * This executor and analyzerHandler are passed to a newly built analyzer only when both are
     * non-null.
     */
    public Executor analysisExecutor;
    public ft analyzerHandler;
    public SessionSetup imageProcessor;
    /**
     * Surface registered with the current session. createPipeline ends the previous one before
     * replacing it, and release ends it and clears the field.
     */
    public AnalysisSurface processorSurface;
    /**
     * Close handler of the current session. It is cancelled when replaced in createPipeline and
     * cancelled again in release.
     */
    public CancellableFetcher surfaceProvider;
    /**
     * This rect and transformMatrix are kept so that rebuildPipeline can apply them to a new
     * analyzer.
     */
    public Rect viewPortRect;
    public Matrix transformMatrix;

    public ImageAnalysisUseCase(AnalysisConfig analysisConfig) {
        super(analysisConfig);
    }

    @Override // app.core.Change
    public final ChildConfig syncState(SensorCharacteristics cameraInfo, ConfigBuilder merged) {
        // The empty synchronized block only waits until no other thread holds the lock; it changes
        // nothing before the merged config is returned.
        synchronized (this.lock) {
        }
        return merged.toConfig();
    }

    @Override // app.core.Change
    public final void setTargetRotation(int i) {
        // The analyzer's rotation is recomputed only when updateTargetRotation reports that the
        // value changed.
        if (updateTargetRotation(i)) {
            updateRotation();
        }
    }

    @Override // app.core.Change
    public final ChildConfig buildConfig(boolean applyDefaults, SchedulerFactory schedulerFactory) {
        AnalysisDefaults defaults = DEFAULT_CONFIG;
        // getClass acts as a null check on the shared defaults object; the values themselves come
        // from the static DEFAULTS.
        defaults.getClass();
        ChildConfig defaultConfig = AnalysisDefaults.DEFAULTS;
        // Asks the factory for options of the default capture type, with 1 as the second argument.
        // When applyDefaults is set, these options are merged with the defaults, and a null result
        // yields no config.
        MergeableMap mergedOptions = schedulerFactory.getConfig(defaultConfig.getCaptureType(), 1);
        if (applyDefaults) {
            mergedOptions = MergeableMap.merge(mergedOptions, defaultConfig);
        }
        if (mergedOptions == null) {
            return null;
        }
        TargetConfig2 pipelineState = (TargetConfig2) createPipelineState(mergedOptions);
        return new AnalysisConfig(OptionsHolder.copyOf(pipelineState.config));
    }

    public final void updateRotation() {
        synchronized (this.lock) {
            int rotation;
            CameraConfig2 cameraConfig2 = getCamera();
            if (cameraConfig2 != null) {
                AbstractImageAnalyzer abstractImageAnalyzer = this.analyzer;
                // Rotation is relative to the attached camera. With no camera, the analyzer keeps
                // whatever rotation it had before.
                rotation = getRelativeRotation(cameraConfig2, false);
                abstractImageAnalyzer.rotationDegrees = rotation;
            }
        }
    }

    @Override // app.core.Change
    public final void release() {
        StringDecoder.checkMainThread();
        CancellableFetcher cancellableFetcher = this.surfaceProvider;
        if (cancellableFetcher != null) {
            cancellableFetcher.cancel();
            // Clearing surfaceProvider and processorSurface means createPipeline will not cancel
            // or end them a second time.
            this.surfaceProvider = null;
        }
        cl0 surface = this.processorSurface;
        if (surface != null) {
            surface.else_();
            this.processorSurface = null;
        }
        synchronized (this.lock) {
            // The analyzer is deactivated and cleared under the lock, then dropped; the next
            // createPipeline builds a new one through rebuildPipeline.
            this.analyzer.active = false;
            this.analyzer.clearAnalyzer();
            this.analyzer = null;
        }
    }

    @Override // app.core.Change
    public final void setViewPortRect(Rect rect) {
        // The rect goes to the base class field and is also cached under the lock, so an analyzer
        // built later picks it up.
        this.viewPortCropRect = rect;
        synchronized (this.lock) {
            AbstractImageAnalyzer abstractImageAnalyzer = this.analyzer;
            if (abstractImageAnalyzer != null) {
                abstractImageAnalyzer.setCropRect(rect);
            }
            this.viewPortRect = rect;
        }
    }

    public final void rebuildPipeline() {
        // createPipeline calls this while already holding lock; Java monitors are reentrant, so
        // the nested synchronized block does not block.
        synchronized (this.lock) {
            ConfigProvider2 configProvider2 = (AnalysisConfig) this.currentConfig;
            // Mode 1 selects a queued analyzer. Any other mode, including the default 0, uses an
            // executor-based analyzer whose executor comes from option cf3.private_, with
            // qd1.else_() as the fallback.
            if (((Integer) configProvider2.retrieveOption(AnalysisConfig.MODE_OPTION, 0)).intValue() == 1) {
                this.analyzer = new QueuedImageAnalyzer();
            } else {
                Executor instance = qd1.else_();
                this.analyzer = new ExecutorImageAnalyzer((Executor) configProvider2.retrieveOption(cf3.private_, instance));
            }
            this.analyzer.outputFormat = getOutputImageFormat();
            this.analyzer.rotateOutput = (Boolean) ((AnalysisConfig) this.currentConfig).retrieveOption(AnalysisConfig.ROTATE_OPTION, Boolean.FALSE);
            CameraConfig2 cameraConfig2 = getCamera();
            // Mirroring follows the explicit mirror option when it is set; otherwise it is true
            // only if the camera lists OnePixelShiftQuirk. For example, option unset with the
            // quirk present gives true, while option FALSE overrides the quirk.
            Boolean bool = (Boolean) ((AnalysisConfig) this.currentConfig).retrieveOption(AnalysisConfig.MIRROR_OPTION, null);
            boolean hasPixelShiftQuirk = false;
            if (cameraConfig2 != null) {
                hasPixelShiftQuirk = cameraConfig2.getCameraInfo().getQuirks().contains(OnePixelShiftQuirk.class);
            }
            AbstractImageAnalyzer abstractImageAnalyzer = this.analyzer;
            if (bool != null) {
                hasPixelShiftQuirk = bool.booleanValue();
            }
            abstractImageAnalyzer.mirrored = hasPixelShiftQuirk;
            if (cameraConfig2 != null) {
                AbstractImageAnalyzer currentAnalyzer = this.analyzer;
                int rotation = getRelativeRotation(cameraConfig2, false);
                currentAnalyzer.rotationDegrees = rotation;
            }
            // Replays the cached crop rect and matrix so that settings made before this rebuild
            // still reach the new analyzer.
            Rect rect = this.viewPortRect;
            if (rect != null) {
                this.analyzer.setCropRect(rect);
            }
            Matrix matrix = this.transformMatrix;
            if (matrix != null) {
                this.analyzer.setTargetMatrix(matrix);
            }
            // The analyzer callback is installed only when both the executor and the handler have
            // been set.
            Executor executor = this.analysisExecutor;
            if (executor != null) {
                ft handler = this.analyzerHandler;
                if (handler != null) {
                    this.analyzer.setAnalyzer(executor, handler);
                }
            }
        }
    }

    @Override // app.core.Change
    public final ConfigBuilder createPipelineState(MergeableMap merged) {
        // Wraps the merged options in a MutableOptionsBundle so that options can still be added
        // before the config is copied out.
        return new TargetConfig2(androidx.camera.core.impl.MutableOptionsBundle.from(merged), 0);
    }

    @Override // app.core.Change
    public final wc buildUseCaseConfig(MergeableMap consumerConfig) {
        // Requires imageProcessor to exist already, so mergeUseCaseConfig must have run first. The
        // new options are applied to that session builder, and its single built session config is
        // published again.
        this.imageProcessor.setOptions(consumerConfig);
        ArrayList arrayList = new ArrayList(1);
        Object[] of = {this.imageProcessor.build()};
        Objects.requireNonNull(of[0]);
        arrayList.add(of[0]);
        updateSessionConfig(Collections.unmodifiableList(arrayList));
        // Returns a copy of the attached stream spec in which only the options are replaced.
        StreamSpecBuilder builder = this.attachedStreamSpec.abstract_();
        builder.options = consumerConfig;
        return builder.build();
    }

    public final int getOutputImageFormat() {
        // The output format defaults to code 1 when the option is unset; createPipeline compares
        // this value with 2 and 3.
        return ((Integer) ((AnalysisConfig) this.currentConfig).retrieveOption(AnalysisConfig.OUTPUT_FORMAT_OPTION, 1)).intValue();
    }

    public final SessionSetup createPipeline(AnalysisConfig analysisConfig, wc streamSpec) {
        StringDecoder.checkMainThread();
        Size size = streamSpec.else_;
        Executor instance = qd1.else_();
        // The executor comes from option cf3.private_ with qd1.else_() as the fallback, and
        // getClass serves as a null check on it.
        Executor executor = (Executor) analysisConfig.retrieveOption(cf3.private_, instance);
        executor.getClass();
        // Queue mode 1 takes its reader depth from the queue-depth option, which defaults to 6.
        // Every other mode uses 4 images.
        int maxImages = ((Integer) ((AnalysisConfig) this.currentConfig).retrieveOption(AnalysisConfig.MODE_OPTION, 0)).intValue() == 1
                ? ((Integer) ((AnalysisConfig) this.currentConfig).retrieveOption(AnalysisConfig.QUEUE_DEPTH_OPTION, 6)).intValue() : 4;
        ReferenceCountedSurface processingReader = null;
        // The pipeline is built only when no reader option is set; otherwise the method ends in
        // Checks.throwClassCast.
        if (analysisConfig.retrieveOption(AnalysisConfig.READER_OPTION, null) == null) {
            // The input reader uses the stream size unswapped and the config's input format.
            ReferenceCountedSurface inputReader = new ReferenceCountedSurface(ArrayFormatter.createReader(size.getWidth(), size.getHeight(), this.currentConfig.getInputFormat(), maxImages));
            AbstractImageAnalyzer currentAnalyzer;
            // The rebuild happens under the lock, so the reader listener and close handler below
            // bind to the fresh analyzer captured here.
            synchronized (this.lock) {
                rebuildPipeline();
                currentAnalyzer = this.analyzer;
            }
            // Width and height swap only when output rotation is on and the relative rotation is
            // not a multiple of 180. For example, a 640x480 stream at rotation 90 gives a second
            // reader of 480x640.
            boolean swapDimensions;
            if (getCamera() != null) {
                CameraConfig2 cameraConfig2 = getCamera();
                swapDimensions = ((Boolean) ((AnalysisConfig) this.currentConfig).retrieveOption(AnalysisConfig.ROTATE_OPTION, Boolean.FALSE)).booleanValue()
                        && getRelativeRotation(cameraConfig2, false) % 180 != 0;
            } else {
                swapDimensions = false;
            }
            int width = swapDimensions ? size.getHeight() : size.getWidth();
            int height = swapDimensions ? size.getWidth() : size.getHeight();
            // Requested output format 2 becomes reader format 1; any other request becomes 35.
            int outputFormat = getOutputImageFormat() == 2 ? 1 : 35;
            // A second reader is created when the input format is 35 and either output format 2 is
            // requested, or rotation or explicit mirroring applies while the output format is not
            // 3. For example, input 35, output 1 and rotation 90 creates one, while input 35,
            // output 3 and rotation 90 does not.
            boolean needsConversion = this.currentConfig.getInputFormat() == 35 && getOutputImageFormat() == 2;
            boolean keepsInputFormat = this.currentConfig.getInputFormat() == 35 && getOutputImageFormat() == 3;
            boolean needsTransform = this.currentConfig.getInputFormat() == 35
                    && (getCamera() != null && getRelativeRotation(getCamera(), false) != 0
                    || Boolean.TRUE.equals((Boolean) ((AnalysisConfig) this.currentConfig).retrieveOption(AnalysisConfig.MIRROR_OPTION, null)));
            if (needsConversion || needsTransform && !keepsInputFormat) {
                // The second reader copies the input reader's max image count, so both readers
                // hold the same number of images.
                processingReader = new ReferenceCountedSurface(ArrayFormatter.createReader(width, height, outputFormat, inputReader.getMaxImages()));
            }
            if (processingReader != null) {
                // The second reader is stored under the analyzer's own lock rather than this use
                // case's lock.
                synchronized (currentAnalyzer.lock) {
                    currentAnalyzer.processor = processingReader;
                }
            }
            // Recomputes the analyzer's rotation from the current camera before the listener is
            // attached on the next line.
            updateRotation();
            // Images from the input reader are delivered to the analyzer on the executor chosen
            // above.
            inputReader.setOnImageAvailableListener(currentAnalyzer, executor);
            SessionSetup sessionSetup = SessionSetup.createFrom(analysisConfig, streamSpec.else_);
            MergeableMap implementationOptions = streamSpec.protected_;
            // Implementation options carried by the stream spec, when present, are merged into the
            // session's option builder.
            if (implementationOptions != null) {
                sessionSetup.optionsBuilder.mergeOptions(implementationOptions);
            }
            // The previous surface is ended before the new surface replaces it.
            cl0 previousSurface = this.processorSurface;
            if (previousSurface != null) {
                previousSurface.else_();
            }
            AnalysisSurface analysisSurface = new AnalysisSurface(inputReader.getSurface(), size, this.currentConfig.getInputFormat());
            this.processorSurface = analysisSurface;
            // When the new surface's termination future completes, a task holding both readers
            // runs directly; processingReader may be null here. Cancelling the wrapped future does
            // not cancel the surface's own future.
            CoreUtils.nonCancellationPropagating(analysisSurface.terminationFuture).r(new eh1(inputReader, 0, processingReader), CoroutineSwitch.direct());
            sessionSetup.sessionType = streamSpec.instanceof_;
            updateSessionBuilder(sessionSetup, streamSpec);
            sessionSetup.addSurface(this.processorSurface, streamSpec.default_, -1);
            // The old close handler is cancelled. A new one, bound to this use case and the
            // current analyzer, becomes both surfaceProvider and the session's close handler.
            CancellableFetcher previousFetcher = this.surfaceProvider;
            if (previousFetcher != null) {
                previousFetcher.cancel();
            }
            sessionSetup.closeHandler = this.surfaceProvider = new CancellableFetcher(new TaskAction(this, currentAnalyzer, 0));
            return sessionSetup;
        }
        Checks.throwClassCast();
        return null;
    }

    public final String toString() {
        return "ImageAnalysis:".concat(getName());
    }

    @Override // app.core.Change
    public final wc mergeUseCaseConfig(wc baseStreamSpec, wc defaultStreamSpec) {
        // The two toString results are discarded, and the log call has no effect on state.
        Objects.toString(baseStreamSpec);
        Objects.toString(defaultStreamSpec);
        Log2.log("ImageAnalysis");
        // The pipeline is built from the current config and the base stream spec, its single
        // session config is published, and the base spec is returned unchanged.
        AnalysisConfig analysisConfig = (AnalysisConfig) this.currentConfig;
        requireCamera();
        this.imageProcessor = createPipeline(analysisConfig, baseStreamSpec);
        ArrayList arrayList = new ArrayList(1);
        Object[] of = new Object[1];
        of[0] = this.imageProcessor.build();
        Objects.requireNonNull(of[0]);
        arrayList.add(of[0]);
        updateSessionConfig(Collections.unmodifiableList(arrayList));
        return baseStreamSpec;
    }

    @Override // app.core.Change
    public final void setTransformationMatrix(Matrix matrix) {
        // The base class is updated first; the matrix is then cached under the lock so that an
        // analyzer built later also receives it.
        super.setTransformationMatrix(matrix);
        synchronized (this.lock) {
            AbstractImageAnalyzer abstractImageAnalyzer = this.analyzer;
            if (abstractImageAnalyzer != null) {
                abstractImageAnalyzer.setTargetMatrix(matrix);
            }
            this.transformMatrix = matrix;
        }
    }
}
