/*
 * Turns camera frames into analyzer calls. onImageAvailable gets a frame from the subclass's
 * acquireImage and hands it to onAnalyzed. analyze reads the analyzer, executor, processor, writer
 * and buffers under lock. It then converts the frame outside the lock according to outputFormat,
 * rotation and mirroring, and runs an AnalyzeImageTask on the analyzer executor, returning a
 * future for it. The lock guards the analyzer pair, crop rect and matrices; active, rotation,
 * mirroring and format are volatile and read without it. setCropRect and setTargetMatrix reset the
 * transformed copies, and computeTransformMatrix rebuilds them after a rotation change.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ImageWriter;

import androidx.camera.core.ImageProcessingUtil;

import com.google.common.util.concurrent.ListenableFuture;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

public abstract class AbstractImageAnalyzer implements CaptureStage {

    // Fields.

    public Listener2 analyzer;

    /**
     * Written together with analyzer in setAnalyzer and read together in analyze; if either is
     * null, analyze returns a failed future.
     */
    public Executor analyzerExecutor;

    /**
     * When false, analyze uses rotation 0, never detects a rotation change, and only allocates
     * buffers for formats 2 and 3.
     */
    public volatile boolean active;
    /**
     * Crop in source-frame coordinates; computeTransformMatrix maps it into transformedCropRect,
     * which is what the task receives.
     */
    public Rect cropRect;
    /**
     * Reader-backed surface that receives rotated output; recreateProcessor replaces it only when
     * one already exists.
     */
    public ReferenceCountedSurface processor;
    public volatile int rotationDegrees;
    /**
     * Rotation used by the previous analyze call; analyze compares it with rotationDegrees to
     * detect a change.
     */
    public volatile int lastRotationDegrees;
    public Rect transformedCropRect;
    public Matrix targetMatrix;
    public Matrix transformedMatrix;
    public ImageWriter imageWriter;
    /**
     * The conversion buffers below are allocated only while null, so later frames reuse the sizes
     * taken from the first frame.
     */
    public ByteBuffer packedBuffer;
    public ByteBuffer yBuffer;
    public ByteBuffer uBuffer;
    public ByteBuffer vBuffer;
    public ByteBuffer uBuffer2;
    public ByteBuffer vBuffer2;
    /**
     * When false, analyze returns the same failed future as when no analyzer is set.
     */
    public boolean analysisEnabled;
    public volatile boolean mirrored;
    /**
     * 1 converts through imageWriter and the Y/U/V buffers, 2 through packedBuffer, both needing
     * processor; 3 uses the five planar buffers and is converted only when processor is null.
     */
    public volatile int outputFormat;
    public final Object lock;

    // Life.

    public AbstractImageAnalyzer() {
        // Defaults: analysis on, output format 1, empty crop and identity matrices so analyze can
        // copy them before any setter runs.
        this.analysisEnabled = true;
        this.lock = new Object();
        this.outputFormat = 1;
        this.cropRect = new Rect();
        this.transformedCropRect = new Rect();
        this.targetMatrix = new Matrix();
        this.transformedMatrix = new Matrix();
    }

    // Abstract.

    public final void setAnalyzer(
            Executor executor,
            Listener2 analyzer
    ) {
        // clearAnalyzer runs outside the lock and only when the new analyzer is null; the null
        // pair is still stored afterwards.
        if (analyzer == null) {
            clearAnalyzer();
        }
        synchronized (this.lock) {
            this.analyzer = analyzer;
            this.analyzerExecutor = executor;
        }
    }
    public abstract void clearAnalyzer();

    public abstract void onAnalyzed(ImageInfo info);

    /**
     * May return null, in which case onImageAvailable skips onAnalyzed for that frame.
     */
    public abstract ImageInfo acquireImage(ImageAnalysisPipe reader);

    // Utilities.

    public final void allocateBuffers(ImageInfo image) {
        // Sizes follow the frame. For 640x480: y = 307200 bytes, u and v = 76800 each; format 3
        // adds uBuffer2 = 307200 and vBuffer2 = 153600; format 2 uses packedBuffer = 1228800, four
        // bytes per pixel. Positions are reset to 0 on each call so every conversion writes from
        // the start.
        if (this.outputFormat == 1 || this.outputFormat == 3) {
            ByteBuffer temp1 = this.yBuffer;
            if (temp1 == null) {
                temp1 = ByteBuffer.allocateDirect((image.getWidth() * image.getHeight()));
                this.yBuffer = temp1;
            }
            ((Buffer) temp1).position(0);
            ByteBuffer temp2 = this.uBuffer;
            if (temp2 == null) {
                temp2 = ByteBuffer.allocateDirect(((image.getWidth() * image.getHeight()) / 4));
                this.uBuffer = temp2;
            }
            ((Buffer) temp2).position(0);
            ByteBuffer temp3 = this.vBuffer;
            if (temp3 == null) {
                temp3 = ByteBuffer.allocateDirect(((image.getWidth() * image.getHeight()) / 4));
                this.vBuffer = temp3;
            }
            ((Buffer) temp3).position(0);
            if (this.outputFormat == 3) {
                ByteBuffer temp4 = this.uBuffer2;
                if (temp4 == null) {
                    temp4 = ByteBuffer.allocateDirect((image.getWidth() * image.getHeight()));
                    this.uBuffer2 = temp4;
                }
                ((Buffer) temp4).position(0);
                ByteBuffer temp5 = this.vBuffer2;
                if (temp5 == null) {
                    temp5 = ByteBuffer.allocateDirect(((image.getWidth() * image.getHeight()) / 2));
                    this.vBuffer2 = temp5;
                }
                ((Buffer) temp5).position(0);
            }
        } else if (this.outputFormat == 2 && this.packedBuffer == null) {
            this.packedBuffer = ByteBuffer.allocateDirect(((image.getWidth() * image.getHeight()) * 4));
        }
    }
    /**
     * Keeps the caller's Rect and resets transformedCropRect to an unmapped copy, so the analyzer
     * sees the raw crop until computeTransformMatrix runs again.
     */
    public final void setCropRect(
            Rect aRect
    ) {
        synchronized (this.lock) {
            this.cropRect = aRect;
            this.transformedCropRect = new Rect(this.cropRect);
        }
    }
    /**
     * Same pattern as setCropRect: transformedMatrix falls back to a plain copy of the target
     * matrix until the next rotation change.
     */
    public final void setTargetMatrix(
            Matrix aMatrix
    ) {
        synchronized (this.lock) {
            this.targetMatrix = aMatrix;
            this.transformedMatrix = new Matrix(this.targetMatrix);
        }
    }

    @Override
    public final void onImageAvailable(ImageAnalysisPipe reader) {
        // An IllegalStateException from acquiring or analyzing is logged, and the frame is
        // dropped.
        try {
            ImageInfo image = acquireImage(reader);
            if (image != null) {
                onAnalyzed(image);
            }
        }
        catch (IllegalStateException e) {
            Log2.e("ImageAnalysisAnalyzer");
        }
    }

    /**
     * Does nothing until a processor exists. Otherwise it closes the old processor and builds a
     * reader with width and height swapped for 90 or 270 degrees; for example, 640x480 at 90 gives
     * 480x640. The old reader's rotation and maxImages values are passed on. Only format 1 gets a
     * new ImageWriter, and the old one is closed first.
     */
    public final void recreateProcessor(
            ImageInfo image,
            int rotation
    ) {
        ReferenceCountedSurface oldProcessor = this.processor;
        if (oldProcessor != null) {
            oldProcessor.markClosed();
            int width = image.getWidth();
            int height = image.getHeight();
            int oldUsage1 = oldProcessor.getRotation();
            int oldMaxImages = oldProcessor.getMaxImages();
            boolean rotated = rotation == 90 || rotation == 270;
            int newWidth = (rotated ? height : width);
            int newHeight = (rotated ? width : height);
            ImageAnalysisPipe proxy = ArrayFormatter.createReader(
                    newWidth,
                    newHeight,
                    oldUsage1,
                    oldMaxImages
            );
            this.processor = new ReferenceCountedSurface(proxy);
            if (this.outputFormat == 1) {
                ImageWriter temp3 = this.imageWriter;
                if (temp3 != null) {
                    temp3.close();
                }
                this.imageWriter = ImageWriter.newInstance(
                        this.processor.getSurface(),
                        this.processor.getMaxImages()
                );
            }
        }
    }
    /**
     * The first size pair is the source frame and the second is the converted buffer. For a
     * positive rotation, the frame is scaled to the unit rect, rotated about the origin and scaled
     * out to the buffer size. Zero or negative rotation leaves the identity, so for example a crop
     * of (10,20,110,220) comes out unchanged.
     */
    public final void computeTransformMatrix(
            int width1,
            int height1,
            int width2,
            int height2
    ) {
        int rotationDegrees = this.rotationDegrees;
        Matrix transformMatrix = new Matrix();
        if (rotationDegrees > 0) {
            RectF sensorRect = new RectF(0.0F, 0.0F, width1, height1);
            Matrix.ScaleToFit scaleToFit1 = Matrix.ScaleToFit.FILL;
            transformMatrix.setRectToRect(
                    sensorRect,
                    TransformUtils.UNIT_RECT,
                    scaleToFit1
            );
            transformMatrix.postRotate(rotationDegrees);
            RectF bufferRect = new RectF(0.0F, 0.0F, width2, height2);
            Matrix bufferToOutput = new Matrix();
            Matrix.ScaleToFit scaleToFit2 = Matrix.ScaleToFit.FILL;
            bufferToOutput.setRectToRect(
                    TransformUtils.UNIT_RECT,
                    bufferRect,
                    scaleToFit2
            );
            transformMatrix.postConcat(bufferToOutput);
        }
        RectF cropRect = new RectF(this.cropRect);
        // mapRect stores the bounding box of the mapped corners, and round snaps it to whole
        // pixels.
        transformMatrix.mapRect(cropRect);
        Rect resultRect = new Rect();
        cropRect.round(resultRect);
        this.transformedCropRect = resultRect;
        // targetMatrix is applied first, then the rotation transform.
        this.transformedMatrix.setConcat(transformMatrix, this.targetMatrix);
    }
    /**
     * Returns a future completed by the task, or an already-failed future when no analyzer,
     * executor or analysis is enabled.
     */
    public final ListenableFuture analyze(ImageInfo image) {
        int imageRotation = 0;
        // The volatile rotation is read once, so the whole call uses one value.
        if (this.active) {
            imageRotation = this.rotationDegrees;
        }
        Executor analyzerExecutor;
        Listener2 analyzer;
        boolean rotationChanged;
        ImageWriter temp1;
        ByteBuffer temp2;
        ByteBuffer temp3;
        ByteBuffer temp4;
        ByteBuffer temp5;
        ByteBuffer temp6;
        ByteBuffer temp8;
        ReferenceCountedSurface temp7;
        synchronized (this.lock) {
            analyzerExecutor = this.analyzerExecutor;
            analyzer = this.analyzer;
            rotationChanged = false;
            if (this.active) {
                // A change is flagged only while active; for example, last 0 and now 90 means the
                // processor is rebuilt before buffers are prepared.
                if (imageRotation != this.lastRotationDegrees) {
                    rotationChanged = true;
                }
                else rotationChanged = false;
            }
            if (rotationChanged) {
                recreateProcessor(image, imageRotation);
            }
            // Formats 2 and 3 need their buffers even when inactive.
            if (this.active || this.outputFormat == 2 || this.outputFormat == 3) {
                allocateBuffers(image);
            }
            // Local copies let the conversion run outside the lock while other threads replace
            // these fields.
            temp7 = this.processor;
            temp1 = this.imageWriter;
            temp2 = this.packedBuffer;
            temp3 = this.yBuffer;
            temp4 = this.uBuffer;
            temp5 = this.vBuffer;
            temp6 = this.uBuffer2;
            temp8 = this.vBuffer2;
        }
        ImageInfo image2 = null;
        if (analyzer != null && analyzerExecutor != null) {
            if (this.analysisEnabled) {
                int format = this.outputFormat;
                if (temp7 != null) {
                    // Format 2 converts and rotates in one call with the mirroring flag. Format 1
                    // mirrors in place first and then converts only if the writer and all three
                    // buffers exist.
                    if (format == 2) {
                        image2 = ImageProcessingUtil.default_(image, temp7, temp2, imageRotation, this.mirrored);
                    }
                    else if (this.outputFormat == 1) {
                        if (this.mirrored) {
                            ImageProcessingUtil.else_(image);
                        }
                        if (temp1 != null && temp3 != null && temp4 != null && temp5 != null) {
                            image2 = ImageProcessingUtil.continue_(
                                    image,
                                    temp7,
                                    temp1,
                                    temp3,
                                    temp4,
                                    temp5,
                                    imageRotation
                            );
                        }
                    }
                }
                else if (format == 3) {
                    // Format 3 is reached only when processor is null, and converts into the
                    // planar buffers without a writer.
                    if (this.mirrored) {
                        ImageProcessingUtil.else_(image);
                    }
                    if (temp3 != null && temp4 != null && temp5 != null && temp6 != null && temp8 != null) {
                        image2 = ImageProcessingUtil.case_(
                                image,
                                temp3,
                                temp4,
                                temp5,
                                temp6,
                                temp8,
                                imageRotation
                        );
                    }
                }
                // A null conversion means the original frame is passed on; the transform is then
                // left as it was.
                boolean isBufferSafe = image2 == null;
                if (isBufferSafe) {
                    image2 = image;
                }
                Rect cropRect = new Rect();
                Matrix matrix = new Matrix();
                synchronized (this.lock) {
                    // Recomputed only when the rotation changed and a converted frame exists,
                    // since both frame sizes are needed.
                    if (rotationChanged && !isBufferSafe) {
                        computeTransformMatrix(image.getWidth(), image.getHeight(), image2.getWidth(), image2.getHeight());
                    }
                    // Updated even when nothing was recomputed, so the next frame compares against
                    // this rotation.
                    this.lastRotationDegrees = imageRotation;
                    // Copies go to the task, so later setters cannot alter the values it sees.
                    cropRect.set(this.transformedCropRect);
                    matrix.set(this.transformedMatrix);
                }
                // The completer and future refer to each other, and the tag is switched to
                // "analyzeImage" once execute accepts the task.
                FutureCompleter resolver = new FutureCompleter();
                PendingResult listener = new PendingResult();
                resolver.pending = listener;
                ManagedFuture settableFuture = new ManagedFuture(resolver);
                resolver.future = settableFuture;
                resolver.tag = AnalysisTag.class;
                try {
                    analyzerExecutor.execute(new AnalyzeImageTask(
                            this,
                            image,
                            matrix,
                            image2,
                            cropRect,
                            analyzer,
                            resolver
                    ));
                    resolver.tag = "analyzeImage";
                }
                catch (Exception exception) {
                    // A rejected execute fails the returned future instead of throwing to the
                    // caller.
                    settableFuture.setException(exception);
                }
                return settableFuture;
            }
        }
        // Also reached when analysisEnabled is false.
        ErrorWrapper analysisException = new ErrorWrapper("No analyzer or executor currently set.");
        return new ImmediateFuture(1, analysisException);
    }
}
