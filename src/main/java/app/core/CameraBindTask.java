/*
 * Binds a CameraX preview and an RGBA frame analysis to a camera fragment once the provider future
 * completes. run waits on the future. It returns without binding if the provider failed, if the
 * fragment's bindGeneration no longer matches this task's generation, or if the view is gone.
 * Otherwise it builds both use cases with the task's rotation. Each analysed frame goes to the
 * fragment's bindPreview on its cameraExecutor and is closed afterwards. After binding, the
 * provider, camera, analysis and selector are stored on the fragment and its bound flag is set.
 */
package app.core;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * The camera fragment's bind, once CameraX's provider is ready (MultiTaskRunnable kind 2 starts
 * it; the tree names it there only): the preview on the fragment's PreviewView and an RGBA
 * analysis whose frames go to bindPreview on the fragment's camera thread, bound to the view's
 * lifecycle. A bind superseded by a newer one, or a provider that failed (no camera), does nothing.
 */
public final class CameraBindTask implements Runnable {
    public final CameraFragment fragment;
    public final int generation;
    public final ListenableFuture<ProcessCameraProvider> providerFuture;
    public final int rotation;
    public final CameraSelector selector;

    public CameraBindTask(CameraFragment fragment, int generation, ListenableFuture<ProcessCameraProvider> providerFuture, int rotation, CameraSelector selector) {
        this.fragment = fragment;
        this.generation = generation;
        this.providerFuture = providerFuture;
        this.rotation = rotation;
        this.selector = selector;
    }

    @Override
    public void run() {
        ProcessCameraProvider provider;
        try {
            // get blocks until the provider is ready, so run belongs on a thread that may wait;
            // any failure of the future ends the bind after a debug log.
            provider = providerFuture.get();
        } catch (Exception e) {
            ChannelRegistry.EMPTY_SLOT.debug("Camera provider failed: " + e);
            return;
        }
        // A task whose generation differs from the fragment's current one was superseded by a
        // later bind and must not bind over it; a null view leaves no view lifecycle to bind to.
        if (generation != fragment.bindGeneration || fragment.getView() == null) {
            return;
        }
        Preview preview = new Preview.Builder().setTargetRotation(rotation).build();
        preview.setSurfaceProvider(fragment.getPreviewView().getSurfaceProvider());
        ImageAnalysis analysis = new ImageAnalysis.Builder()
                .setTargetRotation(rotation)
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_RGBA_8888)
                .build();
        analysis.setAnalyzer(fragment.cameraExecutor, image -> {
            try {
                fragment.bindPreview(image);
            } finally {
                // Closing in finally releases the frame even when bindPreview throws; CameraX
                // delivers no further frames while one stays open.
                image.close();
            }
        });
        // Everything bound earlier is unbound first, so the new preview and analysis replace
        // earlier use cases instead of adding to them.
        provider.unbindAll();
        Camera camera = provider.bindToLifecycle(fragment.getViewLifecycleOwner(), selector, preview, analysis);
        fragment.cameraProvider = provider;
        fragment.cameraHolder = camera;
        fragment.cameraSession = analysis;
        fragment.cameraSettings = selector;
        fragment.bound = true;
    }
}
