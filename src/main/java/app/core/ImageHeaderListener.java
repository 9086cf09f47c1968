/*
 * Sets up an Android ImageDecoder once the image header has been read, using Glide decode options
 * captured when the listener is built. The constructor reads the format, downsample strategy,
 * hardware permission and preferred color space. onHeaderDecoded combines these with the image's
 * real size to choose the allocator, memory policy, partial-image listener, target size and color
 * space, all before any pixels are decoded.
 */
package app.core;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

public final class ImageHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final int requestedWidth;
    public final int requestedHeight;
    public final HardwareConfigState policy = HardwareConfigState.getInstance();
    public final DecodeFormat colorMode;
    public final DownsampleStrategy resizer;
    public final boolean useHardware;
    public final PreferredColorSpace targetColorSpace;

    public ImageHeaderListener(int width, int height, Options options) {
        this.requestedWidth = width;
        this.requestedHeight = height;
        this.colorMode = options.get(Downsampler.DECODE_FORMAT);
        this.resizer = options.get(DownsampleStrategy.OPTION);
        Boolean hwPref = options.get(Downsampler.ALLOW_HARDWARE_CONFIG);
        // A missing hardware option counts as not allowed.
        this.useHardware = hwPref != null && hwPref;
        this.targetColorSpace = options.get(Downsampler.PREFERRED_COLOR_SPACE);
    }

    @Override
    public final void onHeaderDecoded(final ImageDecoder decoder, ImageDecoder.ImageInfo info,
                                      ImageDecoder.Source source) {
        // A hardware allocator is used only when Glide's HardwareConfigState permits it for the
        // requested size and the caller allowed it. In every other case decoding uses software
        // memory.
        if (policy.isHardwareConfigAllowed(requestedWidth, requestedHeight, useHardware, false)) {
            decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
        } else {
            decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        }

        // Only PREFER_RGB_565 asks the decoder for the low-RAM memory policy; other formats keep
        // the decoder's default.
        if (colorMode == DecodeFormat.PREFER_RGB_565) {
            decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
        }

        decoder.setOnPartialImageListener(new NoPartialImageListener());

        Size originalSize = info.getSize();
        // Integer.MIN_VALUE requests the original dimension
        int targetWidth = requestedWidth == Integer.MIN_VALUE ? originalSize.getWidth() : requestedWidth;
        int targetHeight = requestedHeight == Integer.MIN_VALUE ? originalSize.getHeight() : requestedHeight;

        // The strategy turns the original and target sizes into one factor for both axes. For
        // example, a factor of 0.25 on 4000x3000 gives a decode size of 1000x750 after rounding,
        // which keeps the aspect ratio.
        float scaleFactor = resizer.getScaleFactor(
                originalSize.getWidth(), originalSize.getHeight(), targetWidth, targetHeight
        );
        int scaledWidth = Math.round(scaleFactor * originalSize.getWidth());
        int scaledHeight = Math.round(scaleFactor * originalSize.getHeight());

        if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
            // The size is read here, but nothing is logged
            originalSize.getWidth();
            originalSize.getHeight();
        }

        // Setting the target size makes the decoder scale while it decodes, instead of producing a
        // full-size bitmap first.
        decoder.setTargetSize(scaledWidth, scaledHeight);

        if (targetColorSpace != null) {
            // From API 28, a source gets Display P3 only when the source itself is wide-gamut and
            // P3 was the preferred space; every other case gets sRGB. On API 26 and 27 sRGB is
            // always set. Below that, or with no preference, the decoder's choice stands.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                if (targetColorSpace == PreferredColorSpace.DISPLAY_P3
                        && info.getColorSpace() != null && info.getColorSpace().isWideGamut()) {
                    decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.DISPLAY_P3));
                } else {
                    decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
                }
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
            }
        }
    }
}
