/*
 * Tracks the SurfaceTexture lifecycle of a TextureView and keeps the owner TextureViewImpl in
 * step. It stores the texture when it becomes available, clears it when it is destroyed, and
 * completes a waiting completer on a frame update. Whether owner.surfaceFuture is set decides what
 * happens on availability and whether the texture may be released at once on destruction.
 */
package app.core;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import java.util.Objects;
import java.util.concurrent.Executor;

/** Listener to track the lifecycle of the SurfaceTexture bound to the TextureView. */
public final class SurfaceTextureCallback implements TextureView.SurfaceTextureListener {
    public final TextureViewImpl owner;

    public SurfaceTextureCallback(TextureViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width,
                                                int height) {
        Log2.e("TextureViewImpl");
        owner.surfaceTexture = surfaceTexture;
        // While a surface future exists, the new texture is not configured here; the pending
        // request's surface is released instead. Without a future, configureSurfaceTexture sets
        // the texture up.
        if (owner.surfaceFuture != null) {
            PendingRequest cancellableRequest = owner.pendingRequest;
            Objects.toString(cancellableRequest);
            Log2.e("TextureViewImpl");
            owner.pendingRequest.surface.release();
        } else {
            owner.configureSurfaceTexture();
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        TextureViewImpl textureViewImpl = owner;
        textureViewImpl.surfaceTexture = null;
        ManagedFuture managedFuture = textureViewImpl.surfaceFuture;
        // Returning false tells TextureView not to release the texture itself. The texture is kept
        // in pendingTexture, and a listener runs on the main executor once the future completes.
        if (managedFuture != null) {
            EventStoreHolder eventStoreHolder =
                    new EventStoreHolder(19, this, surfaceTexture, false);
            Executor mainExecutor = ActivityOptionsBase.getMainExecutor(textureViewImpl.textureView.getContext());
            managedFuture.addListener(new FutureListenerTask(managedFuture, 0, eventStoreHolder), mainExecutor);
            textureViewImpl.pendingTexture = surfaceTexture;
            return false;
        }
        Log2.e("TextureViewImpl");
        // With no future outstanding, returning true lets TextureView release the texture.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width,
                                                  int height) {
        Log2.e("TextureViewImpl");
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        // getAndSet(null) takes the completer and clears it in one atomic step. Only the first
        // frame after a completer is set completes it; later frames find null.
        FutureCompleter completer = (FutureCompleter) owner.surfaceRef.getAndSet(null);
        if (completer != null) {
            completer.set(null);
        }
    }
}
