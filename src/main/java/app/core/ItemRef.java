/*
 * Pairs a CameraStream.Config header with an int position; both are set once in the constructor
 * and never change.
 */
package app.core;

import androidx.camera.camera2.pipe.CameraStream;

public final class ItemRef {
    public final CameraStream.Config header;
    public final int position;

    public ItemRef(CameraStream.Config group, int i) {
        this.header = group;
        this.position = i;
    }
}
