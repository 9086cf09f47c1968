/*
 * Image wrapper that exposes three planes, built from the given Y, U and V buffers, sharing one
 * row stride and one pixel stride. The plane array is created once in the constructor, and
 * getPlanes returns that same array on every call.
 */
package app.core;

import java.nio.ByteBuffer;

public final class PlaneBuffer extends ReleaseCallback {
    public final Frame[] planes;
    public final int rowStride;
    public final int pixelStride;

    public PlaneBuffer(ImageInfo imageInfo, ByteBuffer y, ByteBuffer u, ByteBuffer v, int rowStride, int pixelStride) {
        super(imageInfo);
        this.planes = new Frame[]{new ByteBufferView(rowStride, y), new ByteBufferView(u, rowStride), new ByteBufferView(v, rowStride)};
        this.rowStride = rowStride;
        this.pixelStride = pixelStride;
    }

    @Override
    public final int getRowStride() {
        return this.rowStride;
    }

    @Override
    public final int getPixelStride() {
        return this.pixelStride;
    }

    @Override
    public final Frame[] getPlanes() {
        return this.planes;
    }

}
