/*
 * Callback run with a SurfaceResult when a surface request is done. It detaches and frees the
 * texture and surface, then tells the owner that one fewer release is pending.
 */
package app.core;

import androidx.core.util.Consumer;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceReleaser2 implements Consumer {
    public final Surface surface;
    public final SurfaceRequest holder;
    public final ReleaseOwner owner;
    public final SurfaceTexture texture;

    public SurfaceReleaser2(ReleaseOwner releaseOwner, SurfaceRequest surfaceRequest, SurfaceTexture surfaceTexture, Surface surface) {
        this.owner = releaseOwner;
        this.holder = surfaceRequest;
        this.texture = surfaceTexture;
        this.surface = surface;
    }

    @Override // app.core.Consumer
    public final void accept(Object obj) {
        ReleaseOwner releaseOwner = this.owner;
        SurfaceRequest surfaceRequest = this.holder;
        SurfaceTexture surfaceTexture = this.texture;
        Surface surface = this.surface;
        SurfaceResult surfaceResult = (SurfaceResult) obj;
        // The callback and executor are cleared under the request's lock, so another thread
        // holding that lock sees both cleared together.
        synchronized (surfaceRequest.lock) {
            surfaceRequest.transformationCallback = null;
            surfaceRequest.executor = null;
        }
        // The frame listener is removed before release, so no later frame callback reaches a
        // released texture.
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        surface.release();
        // Decremented before checkRelease, so the owner's check already counts this release as
        // done.
        releaseOwner.pendingCount--;
        releaseOwner.checkRelease();
    }
}
