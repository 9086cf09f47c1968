/*
 * Plays an animated image frame by frame. loadNext takes the next frame index from the decoder and
 * starts a Glide bitmap request into a BitmapTarget timed by the current frame's delay; setRequest
 * accepts each finished frame, makes it current, updates every registered FrameDrawable and calls
 * loadNext again. The two form a loop that runs while attached and not cleared. A frame arriving
 * while detached is parked in pendingRequest and delivered first on the next loadNext; after
 * clear, frames go back to the handler as message 2.
 */
package app.core;

import com.bumptech.glide.util.Util;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

public final class ImageLoadState
{
    public boolean attached;
    public final BitmapPool bitmapPool;
    public boolean cleared;
    public BitmapTarget currentRequest;
    /**
     * FrameDrawables that are invalidated, and may be stopped, each time a new frame becomes
     * current.
     */
    public final ArrayList frames;
    public final GifDecoder frameLoader;
    public final Handler handler;
    public boolean loading;
    public Bitmap placeholder;
    public int byteSize;
    public BitmapTarget nextRequest;
    public ImageRequestBuilder requestBuilder;
    public BitmapTarget pendingRequest;
    public int targetWidth;
    public int targetHeight;
    public final PanelTask requestManager;
    
    public final void loadNext() {
        // Only one frame load runs at a time; setRequest clears loading when the frame arrives.
        if (this.attached && !this.loading) {
            // A frame parked while detached is delivered before anything new is fetched.
            final BitmapTarget pendingRequest = this.pendingRequest;
            if (pendingRequest != null) {
                this.pendingRequest = null;
                this.setRequest(pendingRequest);
                return;
            }
            this.loading = true;
            final GifDecoder frameLoader = this.frameLoader;
            final GifHeaderInfo header = frameLoader.header;
            final int frameCount = header.frameCount;
            int framePointer;
            int delay;
            // The delay is that of the frame currently pointed at, so the next frame shows after
            // the current one's duration. No frames or a negative pointer give 0, and a pointer
            // past the end gives -1.
            if (frameCount > 0 && (framePointer = frameLoader.framePointer) >= 0) {
                delay = framePointer >= 0 && framePointer < frameCount ? ((GifFrameInfo) header.frames.get(framePointer)).delay : -1;
            }
            else {
                delay = 0;
            }
            final long targetTime = SystemClock.uptimeMillis() + delay;
            // Advances the pointer cyclically: with 5 frames, pointer 4 wraps to 0.
            final int nextIndex = frameLoader.framePointer = (frameLoader.framePointer + 1) % frameLoader.header.frameCount;
            this.nextRequest = new BitmapTarget(this.handler, nextIndex, targetTime);
            final ImageRequestBuilder requestBuilder = this.requestBuilder;
            // A random signature makes every frame request distinct, so an earlier frame's request
            // cannot be matched in Glide's caches.
            final RandomKey randomKey = new RandomKey(Math.random());
            requestBuilder.apply((RequestSession) new RequestSession().signature(randomKey)).load(frameLoader).into(this.nextRequest);
        }
    }
    
    /**
     * Handles a finished frame in one of three ways: handed back with message 2 after clear,
     * parked while detached, or shown while attached.
     */
    public final void setRequest(final BitmapTarget bitmapTarget) {
        this.loading = false;
        if (this.cleared) {
            this.handler.obtainMessage(2, bitmapTarget).sendToTarget();
        }
        else if (!this.attached) {
            this.pendingRequest = bitmapTarget;
        }
        else {
            // A frame with no bitmap is not shown, but loadNext still runs so the loop goes on.
            if (bitmapTarget.resource != null) {
                if (this.placeholder != null) {
                    this.bitmapPool.put(this.placeholder);
                    this.placeholder = null;
                }
                final BitmapTarget currentRequest = this.currentRequest;
                this.currentRequest = bitmapTarget;
                for (int i = this.frames.size() - 1; i >= 0; --i) {
                    final FrameDrawable frameDrawable = (FrameDrawable) this.frames.get(i);
                    // Walks up through wrapping drawables to the outermost callback; null means no
                    // view shows the drawable, so it is stopped.
                    Drawable.Callback callback = frameDrawable.getCallback();
                    while (callback instanceof Drawable) {
                        callback = ((Drawable)callback).getCallback();
                    }
                    if (callback == null) {
                        frameDrawable.stop();
                        frameDrawable.invalidateSelf();
                    }
                    else {
                        frameDrawable.invalidateSelf();
                        final ImageLoadState loader = frameDrawable.state.loader;
                        int i2 = -1;
                        // The loop count rises when the frame now current is the last one, index 9
                        // with 10 frames. A maxLoopCount of -1 means no limit.
                        if (loader.currentRequest != null) {
                            i2 = loader.currentRequest.index;
                        }
                        if (i2 == loader.frameLoader.header.frameCount - 1) {
                            ++frameDrawable.loopCount;
                        }
                        final int maxLoopCount = frameDrawable.maxLoopCount;
                        if (maxLoopCount != -1 && frameDrawable.loopCount >= maxLoopCount) {
                            frameDrawable.stop();
                        }
                    }
                }
                // The frame shown before is released through message 2 only after the new one has
                // taken its place.
                if (currentRequest != null) {
                    this.handler.obtainMessage(2, currentRequest).sendToTarget();
                }
            }
            this.loadNext();
        }
    }
    
    /**
     * Besides keeping the bitmap, records its byte size and dimensions and applies the
     * RequestSession transform option to the builder used for later frames.
     */
    public final void setPlaceholder(final Bitmap bitmap) {
        EmptyResults.checkNotNull(bitmap, "Argument must not be null");
        this.placeholder = bitmap;
        this.requestBuilder = this.requestBuilder.apply(new RequestSession().applyTransform());
        this.byteSize = Util.getBitmapByteSize(bitmap);
        this.targetWidth = bitmap.getWidth();
        this.targetHeight = bitmap.getHeight();
    }
    
    /**
     * Resolves a request manager twice from the base context of the Glide context, failing with
     * the message below when it is null. The second one backs the bitmap request builder, which
     * disables disk and memory caching, uses the animation pool and overrides the size to width x
     * height.
     */
    public ImageLoadState(final com.bumptech.glide.com3 glide, final GifDecoder frameLoader, final int width, final int height, final Bitmap placeholder) {
        final BitmapPool bitmapPool = glide.d;
        final ContextWrapper glideContext = glide.i;
        final Context baseContext = glideContext.getBaseContext();
        EmptyResults.checkNotNull(baseContext,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        final PanelTask requestManager = com.bumptech.glide.com3.else_(baseContext).w.abstract_(baseContext);
        final Context baseContext2 = glideContext.getBaseContext();
        EmptyResults.checkNotNull(baseContext2,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        final PanelTask requestManager2 = com.bumptech.glide.com3.else_(baseContext2).w.abstract_(baseContext2);
        requestManager2.getClass();
        final ImageRequestBuilder requestBuilder = new ImageRequestBuilder(requestManager2.glide, requestManager2, Bitmap.class, requestManager2.context).apply(PanelTask.DECODE_BITMAP_OPTIONS)
                .apply(((RequestSession)((RequestSession)((RequestSession)new RequestSession().diskCacheStrategy(CacheStrategy.NONE)).useAnimationPool()).skipMemoryCache()).override(width, height));
        this.frames = new ArrayList();
        this.requestManager = requestManager;
        // The handler runs on the main looper, so messages sent by setRequest are handled on the
        // UI thread by FrameHandlerCallback.
        final Handler handler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback(this));
        this.bitmapPool = bitmapPool;
        this.handler = handler;
        this.requestBuilder = requestBuilder;
        this.frameLoader = frameLoader;
        // Runs last because setPlaceholder reapplies options to requestBuilder, which must already
        // be assigned.
        this.setPlaceholder(placeholder);
    }
}
