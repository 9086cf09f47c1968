/*
 * Wraps an ArrayMap of capture-request tags, with one shared EMPTY instance.
 */
package app.core;

import android.util.ArrayMap;

public class CaptureTagHolder {
	public static final CaptureTagHolder EMPTY = new CaptureTagHolder(new ArrayMap());
	public final ArrayMap tags;

	public CaptureTagHolder(ArrayMap tags) {
		this.tags = tags;
	}

	@Override
	public final String toString() {
		// Every instance prints the same fixed text, whatever its tags.
		return "android.hardware.camera2.CaptureRequest.setTag.CX";
	}
}
