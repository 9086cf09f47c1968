/*
 * Returns the scale that fits an image of width by height into a target size, and picks a cache
 * mode from the same global preference.
 */
package app.core;

/**
 * Calculates the scale factor, using power-of-two downsampling unless quality is preferred.
 */
public final class SampleSizeCalculator extends SampleSizeBase {

    @Override
    public final float computeScale(final int width, final int height, final int targetWidth, final int targetHeight) {
        // Quality mode returns the exact fit ratio, e.g. 1000x500 into 300x300 gives min(0.3, 0.6)
        // = 0.3.
        if (SampleSizeBase.preferQuality) {
            final float widthRatio = (float) targetWidth / width;
            final float heightRatio = (float) targetHeight / height;
            return Math.min(widthRatio, heightRatio);

        } else {
            // Otherwise the integer ratio is rounded down to a power of two: 1000x500 into 300x300
            // gives ratios 3 and 1, a maximum of 3, highest bit 2 and a scale of 0.5. A ratio of
            // 0, for an image smaller than the target, gives 1.
            final int widthRatio = width / targetWidth;
            final int heightRatio = height / targetHeight;
            final int ratio = Math.max(heightRatio, widthRatio);

            return ratio == 0 ? 1 : (1f / Integer.highestOneBit(ratio));

        }
    }

    @Override
    public final CacheMode chooseMode(final int width, final int height, final int targetWidth, final int targetHeight) {
        return SampleSizeBase.preferQuality ? CacheMode.QUALITY : CacheMode.MEMORY;

    }
}
