/*
 * Pools mutable bitmaps for reuse. release adds an acceptable bitmap to the strategy, adds its
 * bytes to currentSize, then trims back to maxSize. obtain and peek take out a matching bitmap,
 * subtracting its bytes, or create a new one. trim and clear evict according to memory pressure.
 * Every method that changes the pool or the counter is synchronized, or calls only synchronized
 * methods, so currentSize and the strategy change together.
 */
package app.core;

import com.bumptech.glide.load.engine.bitmap_recycle.SizeConfigStrategy;
import com.bumptech.glide.util.Util;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Pool of reusable bitmaps keyed by SizeConfigStrategy. currentSize is the sum of pooled byte sizes and
 * is kept at or below maxSize.
 */
public final class LruBitmapPool implements BitmapPool {
    public static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.ARGB_8888;
    public long currentSize;
    public final long maxSize;
    public final SizeConfigStrategy strategy;
    /**
     * Holds every Bitmap.Config plus null, so bitmaps whose getConfig returns null can still be
     * pooled; on API 26 and later HARDWARE is left out.
     */
    public final Set allowedConfigs;

    public LruBitmapPool(long j) {
        SizeConfigStrategy sizeStrategy = new SizeConfigStrategy();
        Bitmap.Config[] values = Bitmap.Config.values();
        HashSet hashSet = new HashSet(Arrays.asList(values));
        hashSet.add(null);
        if (Build.VERSION.SDK_INT >= 26) {
            // Keeping HARDWARE out matches getDirtyOrNull, which refuses that config.
            hashSet.remove(Bitmap.Config.HARDWARE);
        }
        Set unmodifiableSet = Collections.unmodifiableSet(hashSet);
        this.maxSize = j;
        this.strategy = sizeStrategy;
        this.allowedConfigs = unmodifiableSet;
    }

    public final synchronized void trimToSize(long j) {
        // Evicts the strategy's least recently used bitmaps until the total fits. If the pool runs
        // dry first, the counter is reset to 0 so the loop cannot spin.
        while (this.currentSize > j) {
            Bitmap bitmap = this.strategy.removeLast();
            if (bitmap == null) {
                if (Log.isLoggable("LruBitmapPool", 5)) {
                    Objects.toString(this.strategy);
                }
                this.currentSize = 0L;
                return;
            } else {
                this.currentSize -= Util.getBitmapByteSize(bitmap);
                if (Log.isLoggable("LruBitmapPool", 3)) {
                    this.strategy.logBitmap(bitmap);
                }
                if (Log.isLoggable("LruBitmapPool", 2)) {
                    Objects.toString(this.strategy);
                }
                // Evicted bitmaps are recycled, so a caller must not keep using a bitmap after
                // releasing it.
                bitmap.recycle();
            }
        }
    }

    @Override
    public final synchronized void release(Bitmap bitmap) {
        if (bitmap == null) {
            throw new NullPointerException("Bitmap must not be null");
        }
        if (bitmap.isRecycled()) {
            throw new IllegalStateException("Cannot pool recycled bitmap");
        }
        // An immutable bitmap, one larger than the whole pool, or one with a disallowed config is
        // recycled at once instead of pooled; for example, with maxSize 1,000,000, a 1000x1000
        // ARGB_8888 bitmap of 4,000,000 bytes is recycled.
        if (!bitmap.isMutable() || Util.getBitmapByteSize(bitmap) > this.maxSize || !this.allowedConfigs.contains(bitmap.getConfig())) {
            if (Log.isLoggable("LruBitmapPool", 2)) {
                this.strategy.logBitmap(bitmap);
                bitmap.isMutable();
                this.allowedConfigs.contains(bitmap.getConfig());
            }
            bitmap.recycle();
            return;
        }
        // The bitmap is added before trimming, so the total may briefly exceed maxSize; trimToSize
        // then evicts from the least recently used end until it fits.
        int bitmapByteSize = Util.getBitmapByteSize(bitmap);
        SizeConfigStrategy sizeStrategy = this.strategy;
        sizeStrategy.put(bitmap);
        this.currentSize += bitmapByteSize;
        if (Log.isLoggable("LruBitmapPool", 2)) {
            this.strategy.logBitmap(bitmap);
        }
        if (Log.isLoggable("LruBitmapPool", 2)) {
            Objects.toString(sizeStrategy);
        }
        trimToSize(this.maxSize);
    }

    @Override
    public final void trim(int i) {
        // Levels of 20 and above empty the pool, level 15 halves it, and every other level below
        // 20 leaves it unchanged; for example, level 15 with maxSize 8,000,000 trims the pool to
        // 4,000,000 bytes.
        if (i >= 40 || i >= 20) {
            clear();
        } else if (i < 20 && i != 15) {
        } else {
            trimToSize(this.maxSize / 2);
        }
    }

    /**
     * Looks up a null config as ARGB_8888. A hit is removed from the pool and its bytes are
     * subtracted. Its alpha and premultiplied flags are reset to true, but its pixels keep their
     * old content.
     */
    public final synchronized Bitmap getDirtyOrNull(int i, int i2, Bitmap.Config config) {
        if (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE) {
            throw new IllegalArgumentException("Cannot create a mutable Bitmap with config: " + config + ". Consider setting Downsampler#ALLOW_HARDWARE_CONFIG to false in your RequestOptions and/or in GlideBuilder.setDefaultRequestOptions");
        }
        Bitmap bitmap = this.strategy.get(i, i2, config != null ? config : DEFAULT_CONFIG);
        if (bitmap == null) {
            if (Log.isLoggable("LruBitmapPool", 3)) {
                this.strategy.logBitmap(i, i2, config);
            }
        } else {
            this.currentSize -= Util.getBitmapByteSize(bitmap);
            bitmap.setHasAlpha(true);
            bitmap.setPremultiplied(true);
        }
        if (Log.isLoggable("LruBitmapPool", 2)) {
            this.strategy.logBitmap(i, i2, config);
        }
        if (Log.isLoggable("LruBitmapPool", 2)) {
            Objects.toString(this.strategy);
        }
        return bitmap;
    }

    @Override
    public final Bitmap obtain(int i, int i2, Bitmap.Config config) {
        // A reused bitmap may still hold old pixels, so the caller must overwrite them; on a miss
        // a new bitmap is created, and a null config is created as ARGB_8888.
        Bitmap dirtyOrNull = getDirtyOrNull(i, i2, config);
        if (dirtyOrNull == null) {
            if (config == null) {
                config = DEFAULT_CONFIG;
            }
            return Bitmap.createBitmap(i, i2, config);
        }
        return dirtyOrNull;
    }

    @Override
    public final Bitmap peek(int i, int i2) {
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap dirtyOrNull = getDirtyOrNull(i, i2, config);
        if (dirtyOrNull != null) {
            // Unlike obtain, peek erases a reused bitmap to transparent, so the caller always gets
            // cleared pixels.
            dirtyOrNull.eraseColor(0);
            return dirtyOrNull;
        }
        if (config == null) {
            config = DEFAULT_CONFIG;
        }
        return Bitmap.createBitmap(i, i2, config);
    }

    @Override
    public final void clear() {
        // Trimming to zero evicts and recycles every pooled bitmap.
        trimToSize(0L);
    }
}
