package app.core;

import com.bumptech.glide.load.Options;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

/**
 * Header callback for ImageDecoder that picks allocator, memory policy, target size and target
 * color space for one decode, before any pixels are decoded.
 */
public final class ImageHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final int requestedWidth;
    public final int requestedHeight;
    public final AllocatorPolicy policy = AllocatorPolicy.create();
    public final DecodeColorFormat colorMode;
    public final ImageResizer resizer;
    public final boolean useHardware;
    public final ColorGamut targetColorSpace;

    /**
     * A missing hardware option counts as false. Integer.MIN_VALUE for width or height keeps that
     * side at the image's own size.
     */
    public ImageHeaderListener(int width, int height, Options options) {
        this.requestedWidth = width;
        this.requestedHeight = height;
        this.colorMode = options.get(DecodeOptions.FORMAT);
        this.resizer = options.get(ImageResizer.DEFAULT);
        Boolean hwPref = options.get(DecodeOptions.USE_HARDWARE);
        this.useHardware = hwPref != null && hwPref;
        this.targetColorSpace = options.get(DecodeOptions.COLOR_SPACE);
    }

    @Override
    public final void onHeaderDecoded(final ImageDecoder decoder, ImageDecoder.ImageInfo info,
                                      ImageDecoder.Source source) {
        // Hardware allocation is used only when the policy allows it for the requested size and
        // preference. Otherwise pixels are decoded into software memory.
        if (policy.shouldUseHardware(requestedWidth, requestedHeight, useHardware, false)) {
            decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
        } else {
            decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        }

        // Only the RGB_565 preference asks the decoder for its low-RAM memory policy. Other
        // formats keep the default.
        if (colorMode == DecodeColorFormat.PREFER_RGB_565) {
            decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
        }

        decoder.setOnPartialImageListener(new NoPartialImageListener());

        Size originalSize = info.getSize();
        // Integer.MIN_VALUE requests the original dimension
        int targetWidth = requestedWidth == Integer.MIN_VALUE ? originalSize.getWidth() : requestedWidth;
        int targetHeight = requestedHeight == Integer.MIN_VALUE ? originalSize.getHeight() : requestedHeight;

        // One scale factor is applied to both sides, so the aspect ratio is kept. For example,
        // 4000x3000 at scale 0.25 gives 1000x750; 1000x1000 at 0.3333 rounds to 333x333.
        float scaleFactor = resizer.getScale(
                originalSize.getWidth(), originalSize.getHeight(), targetWidth, targetHeight
        );
        int scaledWidth = Math.round(scaleFactor * originalSize.getWidth());
        int scaledHeight = Math.round(scaleFactor * originalSize.getHeight());

        if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
            // The size is read here, but nothing is logged
            originalSize.getWidth();
            originalSize.getHeight();
        }

        // The target size must be set before this callback returns so that the decoder uses it.
        decoder.setTargetSize(scaledWidth, scaledHeight);

        // With no requested color space, the decoder's own choice is kept.
        if (targetColorSpace != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                // Display P3 is set only when it was requested and the source reports a wide-gamut
                // color space. Every other case on this level is narrowed to sRGB.
                if (targetColorSpace == ColorGamut.DISPLAY_P3
                        && info.getColorSpace() != null && info.getColorSpace().isWideGamut()) {
                    decoder.setTargetColorSpace(ColorSpace.get(CrashlyticsEventTransformer.getDisplayP3()));
                } else {
                    decoder.setTargetColorSpace(ColorSpace.get(CrashlyticsEventTransformer.getSrgb()));
                }
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                decoder.setTargetColorSpace(ColorSpace.get(CrashlyticsEventTransformer.getSrgb()));
            }
        }
    }
}
