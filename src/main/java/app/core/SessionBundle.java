/*
 * Immutable holder that groups a camera open request, the active camera and a Token so they travel
 * together; the constructor's counter argument becomes the handle field.
 */
package app.core;

import androidx.camera.camera2.pipe.compat.ActiveCamera;
import androidx.camera.camera2.pipe.compat.RequestOpen;
import androidx.camera.camera2.pipe.core.Token;

public final class SessionBundle {
    public final RequestOpen start;
    public final ActiveCamera camera;
    public final Token handle;

    public SessionBundle(RequestOpen start, ActiveCamera camera, Token counter) {
        this.start = start;
        this.camera = camera;
        this.handle = counter;
    }
}
