/*
 * Camera menu action whose kind chooses the work: kind 0 rebuilds an image-analysis pipeline, and
 * any other kind rebuilds a preview surface request. Both paths end by installing a single new
 * session config and then calling notifyReset. target and arg are cast to the types each kind
 * expects.
 */
package app.core;

import android.util.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class TaskAction implements MenuItemSelectionListener {
    public final int kind;
    public final Object arg;
    public final Change target;

    public TaskAction(Change helper, Object arg, int kind) {
        this.kind = kind;
        this.target = helper;
        this.arg = arg;
    }

    @Override 
    public final void onMenuItemSelected(Emitter emitter, Callback cameraUpdateStartedCallback) {
        int kind = this.kind;
        Object arg = this.arg;
        Change target = this.target;
        switch (kind) {
            case 0: {
                ImageAnalysisUseCase imageAnalysis = (ImageAnalysisUseCase) target;
                AbstractImageAnalyzer imageAnalyzer = (AbstractImageAnalyzer) arg;
                // Nothing happens when the use case has no camera.
                if (imageAnalysis.getCamera() != null) {
                    StringDecoder.checkMainThread();
                    // The pending provider is cancelled and the old surface closed before the new
                    // pipeline is built. Both fields are set to null so later passes skip them.
                    CancellableFetcher cancellableFetcher = imageAnalysis.surfaceProvider;
                    if (cancellableFetcher != null) {
                        cancellableFetcher.cancel();
                        imageAnalysis.surfaceProvider = null;
                    }
                    DeferrableSurface deferrableSurface = imageAnalysis.processorSurface;
                    if (deferrableSurface != null) {
                        deferrableSurface.close();
                        imageAnalysis.processorSurface = null;
                    }
                    // The analyzer and the pipeline are cleared before createPipeline runs.
                    imageAnalyzer.clearAnalyzer();
                    imageAnalysis.onPipelineCleared();
                    Object[] configs = new Object[1];
                    ImageAnalysisConfig config = (ImageAnalysisConfig) imageAnalysis.currentConfig;
                    StreamSpec streamSpec = imageAnalysis.attachedStreamSpec;
                    streamSpec.getClass();
                    // The new processor is stored on the use case and also built into the one
                    // session config.
                    configs[0] = (imageAnalysis.imageProcessor = imageAnalysis.createPipeline(config, streamSpec)).build();
                    ArrayList arrayList = new ArrayList(1);
                    Object obj = configs[0];
                    // A null config would throw here instead of entering the list.
                    Objects.requireNonNull(obj);
                    arrayList.add(obj);
                    imageAnalysis.updateSessionConfig(Collections.unmodifiableList(arrayList));
                    imageAnalysis.notifyReset();
                    return;
                }
                return;
            }
            default: {
                // The preview path uses arg as the requested Size.
                PreviewUseCaseConfig preview = (PreviewUseCaseConfig) target;
                Size size = (Size) arg;
                // Both callback arguments are only checked for null and are otherwise unused.
                emitter.getClass();
                cameraUpdateStartedCallback.getClass();
                preview.updateSessionConfig(ListUtils.singletonList(preview.createSurfaceRequest(size).build()));
                preview.notifyReset();
                return;
            }
        }
    }
}
