/*
 * Shows the camera preview in a TextureView placed in frame. onSurfaceRequested replaces the view,
 * settles any earlier request and then calls configureSurfaceTexture. That method proceeds only
 * once a resolution, a surface texture and a pending request all exist. release and reset keep a
 * texture across view changes, and getSurfaceFuture hands out a future whose state is stored in
 * surfaceRef.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class TextureViewImpl extends PreviewTransformer {


    public boolean hasPendingUpdate;
    public TextureView textureView;
    public PreviewSurfaceRequest pendingRequest;

    public SurfaceTexture surfaceTexture;

    public SurfaceTexture pendingTexture;

    public ManagedFuture surfaceFuture;

    public RequestCompleter pendingCompleter;
    public AtomicReference surfaceRef = new AtomicReference();

    @Override
    public final View getView() {
        return (View)textureView;
    }

    @Override
    public final Bitmap getBitmap() {
        // Null when no view exists yet or its texture is not available.
        Bitmap locVal = null;
        TextureView textV = textureView;
        if (textV != null) {
           if (textV.isAvailable()) {
                locVal = textureView.getBitmap();
            }
        }
        return locVal;
    }

    @Override
    public final void release() {
        // Only marks that a stored texture should be put back; reset does the work.
        hasPendingUpdate = true;
        return;
    }

    @Override
    public final void reset() {
        // Reattaches pendingTexture only if release ran and the view holds a different texture; if
        // the view already has it, both the flag and the stored texture are kept.
        if (hasPendingUpdate) {
           if (pendingTexture != null) {
                   SurfaceTexture t = textureView.getSurfaceTexture();
                    SurfaceTexture pt = pendingTexture;
                    if (t != pt) {
                        textureView.setSurfaceTexture(pt);
                        pendingTexture = null;
                        hasPendingUpdate = false;
                    }
            }
        }

    }

    @Override
    public final void onSurfaceRequested( PreviewSurfaceRequest request , RequestCompleter completer) {
       outputSize = request.resolution;
        Size os = outputSize;
        // Throws NullPointerException here if the request carries no resolution.
        os.getClass();

        TextureView textureV = new TextureView(frame.getContext() );
        textureV.setLayoutParams(new FrameLayout.LayoutParams(os.getWidth() , os.getHeight()) );
       textureView = textureV;
       textureV.setSurfaceTextureListener(new SurfaceTextureCallback(this) );
       // The old view is removed so that only the new TextureView sits in frame.
       frame.removeAllViews();
       frame.addView((View)textureView);
        PreviewSurfaceRequest pRequest = pendingRequest;
       if(pRequest != null) {
           // The earlier completer is completed only when cancelRequest returns true; otherwise it
           // stays stored until the assignments below overwrite it.
           if( pRequest.cancelRequest()  ) {
              RequestCompleter c = pendingCompleter;
               if(c != null) {
                  c.complete();
                   this.pendingCompleter = null;
               }
           }
       }
        pendingRequest = request;
      pendingCompleter = completer;
       Executor executor = ContextHelper.getMainExecutor(textureView.getContext());
        DispatchedTask dispT = new DispatchedTask(this, 14, request);
        // Runs on the main thread once the request's cancellation completes.
        request.cancellationCompleter.addListener(dispT, executor);
        configureSurfaceTexture();

    }
    @Override
    public final ListenableFuture getSurfaceFuture() {
        final CompleterState state = new CompleterState();
        // The future is returned already linked to its state, which surfaceRef keeps; if storing
        // fails, the future fails with that exception.
        state.resolver = new ResolverImpl() ;
        ManagedFuture future = new ManagedFuture(state);
        state.future = future;
        state.tag = Helpers.class;
        try {
            surfaceRef.set(state);
            state.tag = "textureViewImpl_waitForNextFrame";
            return future;
        } catch(Exception ex) {
            future.setException(ex);
            return future;
        }
    }

    public TextureViewImpl(FrameLayout frame, androidx.camera.view.COm7 setting) {
        super(frame, setting);
    }


    public final void configureSurfaceTexture() {
        Size ot1 = outputSize;
        // Resolution, texture and request must all be set; if any is missing the call does
        // nothing, so it can be repeated until all three are ready.
        if (ot1 != null) {

            SurfaceTexture surfT = surfaceTexture;
            if (surfT != null) {
                PreviewSurfaceRequest request = pendingRequest;
                if (request != null) {

                    // The buffer size follows the requested resolution, for example 1920 by 1080,
                    // before a Surface is made on the texture.
                    surfT.setDefaultBufferSize(ot1.getWidth() , outputSize.getHeight());

                    Surface sur = new Surface(surfaceTexture);
                    PreviewSurfaceRequest pReq = pendingRequest;

                    ManagedFuture future = TypeUtils.runToFuture( new SurfaceTask( this , 23 , sur ) );
                    surfaceFuture = future;

                    com.appsflyer.internal.COM8 completionListener = new com.appsflyer.internal.COM8(this, sur, future, pReq, 9);
                    Executor executor = ContextHelper.getMainExecutor(textureView.getContext());

                    // The listener gets the surface, its future and the request on the main
                    // executor; transformReady is set only after it is registered, and then
                    // applyTransform runs.
                    future.delegate.addListener(completionListener , executor);
                    this.transformReady = true;

                    applyTransform();

                }
            }
        }

    }

}
