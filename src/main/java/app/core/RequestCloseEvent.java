/*
 * Event carrying the ActiveCamera to be closed. Two events are equal only when they hold the very
 * same camera instance, compared with ==, and hashCode delegates to that camera, so equal events
 * hash alike.
 */
package app.core;

import androidx.camera.camera2.pipe.compat.ActiveCamera;

/**
 * Event asking for the given active camera to be closed.
 */
public final class RequestCloseEvent extends Event2 {
    public final ActiveCamera activeCamera;

    public RequestCloseEvent(ActiveCamera activeCamera) {
        this.activeCamera = activeCamera;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestCloseEvent)) {
            return false;
        }
        RequestCloseEvent event = (RequestCloseEvent) other;
        return this.activeCamera == event.activeCamera;
    }

    @Override
    public final int hashCode() {
        return this.activeCamera.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("RequestClose(activeCamera=");
        stringBuilder.append(this.activeCamera);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
