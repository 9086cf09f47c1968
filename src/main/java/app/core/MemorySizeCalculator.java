/*
 * Splits an app's memory budget between a reserved amount, a bitmap pool and a memory cache, all
 * in bytes and fixed at construction. The budget is a fraction of the ActivityManager memory
 * class, and both pools are measured in screens of four bytes per pixel.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

public final class MemorySizeCalculator {
    public final int reservedSize;
    public final int bitmapPoolSize;
    public final int memoryCacheSize;

    public MemorySizeCalculator(CalculatorBuilder builder) {
        Context context = builder.context;
        float f = builder.memoryCacheScale;
        ActivityManager activityManager = builder.activityManager;
        this.reservedSize = activityManager.isLowRamDevice() ? 2097152 : 4194304;
        // Memory class in MiB times 0.33 on low-RAM devices, else 0.4. For example, 256 gives
        // 107374182 bytes, and subtracting the 4 MiB reserve leaves 103179878.
        int round = Math.round(activityManager.getMemoryClass() * 1048576 * (activityManager.isLowRamDevice() ? 0.33f : 0.4f));
        DisplayMetrics displayMetrics = (DisplayMetrics) builder.displayHolder.metrics;
        float f2 = ((displayMetrics.widthPixels * displayMetrics.heightPixels) * 4);
        int round2 = Math.round(f2 * f);
        int round3 = Math.round(f2 * 2.0f);
        int available = round - this.reservedSize;
        // Two screens for the pool and memoryCacheScale screens for the cache are used when they
        // fit. Otherwise available is split in the ratio 2 to scale, so a scale of 2 gives each
        // half.
        if (round3 + round2 <= available) {
            this.bitmapPoolSize = round3;
            this.memoryCacheSize = round2;
        } else {
            float targetSize = available / (f + 2.0f);
            this.bitmapPoolSize = Math.round(2.0f * targetSize);
            this.memoryCacheSize = Math.round(targetSize * f);
        }
        if (Log.isLoggable("MemorySizeCalculator", 3)) {
            Formatter.formatFileSize(context, this.bitmapPoolSize);
            Formatter.formatFileSize(context, this.memoryCacheSize);
            Formatter.formatFileSize(context, this.reservedSize);
            Formatter.formatFileSize(context, round);
            activityManager.getMemoryClass();
            activityManager.isLowRamDevice();
        }
    }
}
