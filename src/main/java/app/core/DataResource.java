/*
 * Wraps a byte array, an arbitrary object or a Bitmap as a Glide Resource. Whichever constructor
 * runs fixes the kind, and getSize, getResourceClass and get() each switch on that kind. recycle
 * does no work for any kind.
 */
package app.core;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

import com.bumptech.glide.load.engine.Resource;
import android.graphics.Bitmap;

public final class DataResource implements Resource {
    public final int kind; // 0 is a byte array, 1 is any object, 2 is a bitmap
    public final Object value;

    /**
     * Overload resolution picks this constructor for a byte[] argument. A null array makes Glide's
     * Preconditions throw NullPointerException with the message "Argument must not be null".
     */
    public DataResource(byte[] data) {
        super();
        this.kind = 0;
        Preconditions.checkNotNull(data, "Argument must not be null");
        this.value = data;
    }

    private final void reset() {
        // This is empty
    }

    private final void release() {
        // Also empty
    }

    private final void clearCache() {

    }

    @Override  // com.bumptech.glide.load.engine.Resource
    public final void recycle() {
        int kind = this.kind;
    }

    @Override  // com.bumptech.glide.load.engine.Resource
    public final int getSize() {
        // Arrays report their byte length and other objects count as 1. Kind 2 asks
        // Glide's Util for the bitmap size.
        switch (this.kind) {
            case 0: {
                // Example: a 2048-byte array reports 2048.
                return ((byte[])this.value).length;
            }
            case 1: {
                return 1;
            }
            default: {
                return Util.getBitmapByteSize((Bitmap)this.value);
            }
        }
    }

    @Override  // com.bumptech.glide.load.engine.Resource
    public final Class getResourceClass() {
        switch (this.kind) {
            case 0: {
                return byte[].class;
            }
            case 1: {
                // Reports the runtime class of the stored object rather than Object.class.
                return this.value.getClass();
            }
            default: {
                return Bitmap.class;
            }
        }
    }

    @Override  // com.bumptech.glide.load.engine.Resource
    public final Object get() {
        switch (this.kind) {
            case 0: {
                return (byte[])this.value;
            }
            case 1: {
                return this.value;
            }
            default: {
                return (Bitmap)this.value;
            }
        }
    }

    /**
     * Chosen when the argument's static type is neither byte[] nor Bitmap. Null is rejected the
     * same way as for arrays.
     */
    public DataResource(Object data) {
        super();
        this.kind = 1;
        Preconditions.checkNotNull(data, "Argument must not be null");
        this.value = data;
    }

    /**
     * Unlike the other two constructors, this one stores the bitmap without a null check.
     */
    public DataResource(Bitmap bitmap) {
        super();
        this.kind = 2;
        this.value = bitmap;
    }
}
