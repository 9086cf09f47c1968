/*
 * Exposes a ByteBuffer as a CameraX image plane. The two constructors differ only in argument
 * order, and that order sets the mode: (int, buffer) gives mode 0 and (buffer, int) gives mode 1.
 */
package app.core;

import androidx.camera.core.ImageProxy;

import java.nio.ByteBuffer;

public final class ByteBufferView implements ImageProxy.PlaneProxy {
    public final int mode;
    public final ByteBuffer buffer;
    public final int limit;

    public ByteBufferView(int limit, ByteBuffer buffer) {
        this.mode = 0;
        this.limit = limit;
        this.buffer = buffer;
    }

    public ByteBufferView(ByteBuffer buffer, int limit) {
        this.mode = 1;
        this.buffer = buffer;
        this.limit = limit;
    }

    @Override
    public final int getPixelStride() {
        // Mode 0 reports a pixel stride of 1, and any other mode reports 2.
        switch (this.mode) {
            case 0:
                return 1;
            default:
                return 2;
        }
    }

    @Override
    public final int getRowStride() {
        // Both branches return limit, so the row stride does not depend on mode.
        switch (this.mode) {
            case 0:
                return this.limit;
            default:
                return this.limit;
        }
    }

    @Override
    public final ByteBuffer getBuffer() {
        switch (this.mode) {
            case 0:
                return this.buffer;
            default:
                return this.buffer;
        }
    }
}
