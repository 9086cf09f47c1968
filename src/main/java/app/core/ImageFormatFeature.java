/*
 * Camera feature-group entry for the image capture output format, reporting type IMAGE_FORMAT; the
 * no-argument constructor fixes the format code at 1.
 */
package app.core;

public final class ImageFormatFeature extends androidx.camera.core.featuregroup.GroupableFeature {
    public final int captureFormat;
    public final androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal imageFormat;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ImageFormatFeature(imageCaptureOutputFormat=");
       int cf = this.captureFormat;
    // Code 0 prints JPEG, 1 prints JPEG_R and anything else prints UNDEFINED(code), so the default
    // instance shows JPEG_R.
    String iof =   (cf != 0 ? (cf != 1 ? ("UNDEFINED(" + cf + ")") : "JPEG_R") : "JPEG");
        return StringUtils.appendAll(sb, iof, ")");
    }


    public ImageFormatFeature() {
        super();
        this.captureFormat = 1;
        this.imageFormat = androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal.IMAGE_FORMAT;
    }

    @Override
    public final androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal getFeatureTypeInternal() {
        return this.imageFormat;
    }



}
