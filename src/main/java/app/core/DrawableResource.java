/*
 * Wraps a Drawable as a Glide Resource whose behaviour depends on resourceType. Type 0 treats the
 * drawable as a ResourceHolder backed by a frame decoder; any other value treats it as an ordinary
 * drawable. get returns a fresh copy from the constant state when there is one, and getSize
 * estimates the memory in bytes. run asks the underlying bitmap to prepare for drawing, and
 * recycle (type 0 only) stops playback and returns buffers and requests to their pools. For type
 * 0, recycle sets to null fields that getSize and run dereference, so those two are usable only
 * before it.
 */
package app.core;

import com.bumptech.glide.load.engine.Resource;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableResource
        implements Resource, VoidAction {
    public final Drawable drawable;
    public final int resourceType;

    public DrawableResource(Drawable drawable, final int resourceType) {
        this.resourceType = resourceType;
        EmptyResults.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }


    @Override
    public void recycle() {
        // Only type 0 has teardown work; for other types the switch matches nothing and recycle
        // does nothing.
        switch(resourceType) {
            case 0:
            {
                ResourceHolder clearable = (ResourceHolder) this.drawable;
                // Playback is stopped and the holder marked recycled before its load state is torn
                // down.
                clearable.stop();
                clearable.recycled = true;
                ImageLoadState v = clearable.state.loadState;
                PanelTask bitmapPool = v.requestManager;
                // Cached frames are dropped, and the placeholder bitmap goes back to the bitmap
                // pool and is set to null, so a second recycle does not release it again.
                v.frames.clear();
                if (v.placeholder != null) {
                    v.bitmapPool.release(v.placeholder);
                    v.placeholder = null;
                }

                v.attached = false;
                // The current, next and pending requests are each cleared through the request
                // manager and then set to null, so repeated calls skip them.
                if (v.currentRequest != null) {
                    bitmapPool.clear(v.currentRequest);
                    v.currentRequest = null;
                }

                if (v.nextRequest != null) {
                    bitmapPool.clear(v.nextRequest);
                    v.nextRequest = null;
                }

                if (v.pendingRequest != null) {
                    bitmapPool.clear(v.pendingRequest);
                    v.pendingRequest = null;
                }

                // mainPixels, mainScratch and block go back to the array pool when both the array
                // and the pool are non-null; the previous frame bitmap goes to the bitmap pool;
                // header, raw data and the transparency flag are set to null.
                FrameDecoder gifDecoder = v.frameLoader;
                DecoderBuffers gifState = gifDecoder.buffers;
                gifDecoder.header = null;
                byte[] bArr = gifDecoder.mainPixels;
                if (bArr != null) {
                    ArrayPoolCache byteArrayPool2 = (ArrayPoolCache)gifState.arrayPool;
                    if (byteArrayPool2 != null) {
                        byteArrayPool2.put(bArr);
                    }
                }
                int[] iArr = gifDecoder.mainScratch;
                if (iArr != null) {
                    ArrayPoolCache byteArrayPool2 = (ArrayPoolCache)gifState.arrayPool;
                    if (byteArrayPool2 != null) {
                        byteArrayPool2.put(iArr);
                    }
                }
                Bitmap bitmap = gifDecoder.previousImage;
                if (bitmap != null) {
                    ((BitmapRecycler)gifState.bitmapPool).release(bitmap);
                }
                gifDecoder.previousImage = null;
                gifDecoder.rawData = null;
                gifDecoder.firstFrameTransparent = null;
                byte[] bArr2 = gifDecoder.block;
                if (bArr2 != null) {
                    ArrayPoolCache byteArrayPool2 = (ArrayPoolCache)gifState.arrayPool;
                    if (byteArrayPool2 != null) {
                        byteArrayPool2.put(bArr2);
                    }
                }
                // cleared is set only after every request and buffer has been released.
                v.cleared = true;
            }
                return;
        }
    }

    @Override
    public int getSize() {
        int gifSize = 0;
        int size;

        switch(resourceType) {
            case 0:
            {
                ImageLoadState v = ((ResourceHolder) this.drawable).state.loadState;
                FrameDecoder gifDecoder = v.frameLoader;
                // The type 0 estimate adds the remaining encoded bytes (rawData limit), pixel
                // bytes, four bytes per scratch int and the state's byteSize. Example: 10000 +
                // 40000 + 40000 × 4 + 160000 = 370000.
                size = gifDecoder.rawData.limit() + gifDecoder.mainPixels.length;
                gifSize = size + (gifDecoder.mainScratch.length * 4);

                size = (v.byteSize + gifSize);
            }
                return size;
            default:
                int width = drawable.getIntrinsicWidth();
                int height = drawable.getIntrinsicHeight();
                // Other types use four bytes per intrinsic pixel: 100×50 gives 20000, and -1×-1
                // gives 4. A zero or negative product is raised to 1.
                return Math.max(1, width * height * 4);
        }
    }

    @Override
    public void run() {
        switch(resourceType) {
            case 0:
            {
                ResourceHolder c = (ResourceHolder) this.drawable;
                // For type 0 the placeholder bitmap is warmed directly; it must still be non-null,
                // which only holds before recycle.
                c.state.loadState.placeholder.prepareToDraw();
            }
                return;
            default:
                // Other types warm a bitmap only for BitmapDrawable or ResourceHolder drawables;
                // any other drawable is left alone.
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                } else if (drawable instanceof ResourceHolder) {
                    ResourceHolder bufferedImage = (ResourceHolder) drawable;
                    bufferedImage.state.loadState.placeholder.prepareToDraw();
                }
        }

    }

    @Override
    public Object get() {
        final Drawable current = this.drawable;

        // With a constant state each caller gets an independent drawable, so changing bounds or
        // alpha on one copy does not affect the others; without one, the same instance is
        // returned.
        Drawable.ConstantState constantState = current.getConstantState();

        return constantState == null ? current : constantState.newDrawable();

    }

    @Override
    public Class getResourceClass() {
        switch(this.resourceType) {
            case 0:
                // Type 0 reports ResourceHolder.class whatever the drawable's runtime class.
                return ResourceHolder.class;
            default:
                return drawable.getClass();
        }
    }

    private void clearState() {

    }


}
