/*
 * Shared camera constants: a default 320x240 size and an area-based size comparator built with
 * false.
 */
package app.core;

import android.util.Size;

public abstract class CameraDefaults {
	public static final Size DEFAULT_SIZE = new Size(320, 240);
	public static final androidx.camera.core.impl.utils.CompareSizesByArea defaultConfig = new androidx.camera.core.impl.utils.CompareSizesByArea(false);
}
