/*
 * Lazily supplies one value tied to a CameraFragment's context, chosen by an integer fixed at
 * construction: the display service or one of the camera-denied alert strings.
 */
package app.core;

import android.hardware.display.DisplayManager;

import com.valdanex.cashreader.R;

import kotlin.jvm.functions.Function0;

public final class ResourceSupplier implements Function0 {
    // Selects which value invoke() supplies
    public final int variant;
    public final CameraFragment host;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                CameraFragment cameraFragment = this.host;
                Object systemService = cameraFragment.getContext().getSystemService("display");
                // Forces a NullPointerException if the display service is missing, before the
                // cast.
                systemService.getClass();
                return (DisplayManager) systemService;
            case 1:
                return this.host.getContext().getString(R.string.alert_camera_denied_title);
            case 2:
                return this.host.getContext().getString(R.string.alert_camera_denied_message);
            case 3:
                return this.host.getContext().getString(R.string.alert_photos_denied_action);
            // Any variant above 3 or below 0 falls through here and yields the close label.
            default:
                return this.host.getContext().getString(R.string.alert_common_close);
        }
    }

    public ResourceSupplier(CameraFragment cameraFragment, int i) {
        this.variant = i;
        this.host= cameraFragment;
    }
}
