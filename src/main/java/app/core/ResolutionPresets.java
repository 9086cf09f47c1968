/*
 * Holds common camera sizes as shared constants and computes a size's pixel area as width times
 * height. For example, 1920 by 1080 gives 2073600.
 */
package app.core;

import android.util.Size;

public abstract class ResolutionPresets {
    public static final Size ZERO = new Size(0, 0);
    public static final Size VGA;
    public static final Size WIDE_480;
    public static final Size HD;
    public static final Size FULL_HD;
    public static final Size QHD_4_3;

    static {
        new Size(320, 240);
        VGA = new Size(640, 480);
        WIDE_480 = new Size(720, 480);
        HD = new Size(1280, 720);
        FULL_HD = new Size(1920, 1080);
        QHD_4_3 = new Size(1920, 1440);
        new Size(2560, 1440);
        new Size(3840, 2160);
    }

    /**
     * Computed in int; for every preset here the product stays far below Integer.MAX_VALUE.
     */
    public static int area(Size size) {
        int width = size.getWidth();
        return size.getHeight() * width;
    }
}
