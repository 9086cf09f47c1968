/*
 * Configuration tying a camera graph factory to a use case's state and session adapters, plus a
 * lazy creation result. Equality and hashing use only the two adapters, by identity, so configs
 * with different factories or creation results compare equal.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import androidx.camera.camera2.adapter.GraphStateToCameraStateAdapter;
import androidx.camera.camera2.adapter.SessionConfigAdapter;

public final class UseCaseCameraConfig {
    public final Function1 cameraGraphFactory;
    public final GraphStateToCameraStateAdapter graphStateToCameraStateAdapter;
    public final SessionConfigAdapter sessionConfigAdapter;
    public final ValueHolder3 lazyCreationResult;

    public UseCaseCameraConfig(Function1 cameraGraphFactory, GraphStateToCameraStateAdapter useCase, SessionConfigAdapter sessionBridge, ValueHolder3 lazyCreationResult) {
        // Calling getClass throws on a null factory, so it acts as a null check.
        cameraGraphFactory.getClass();
        this.cameraGraphFactory = cameraGraphFactory;
        this.graphStateToCameraStateAdapter = useCase;
        this.sessionConfigAdapter = sessionBridge;
        this.lazyCreationResult = lazyCreationResult;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        Class cls = o != null ? o.getClass() : null;
        if (!UseCaseCameraConfig.class.equals(cls)) return false;
        o.getClass();
        UseCaseCameraConfig other = (UseCaseCameraConfig) o;
        if (this.sessionConfigAdapter != other.sessionConfigAdapter) return false;
        return this.graphStateToCameraStateAdapter == other.graphStateToCameraStateAdapter;
    }

    @Override
    public final int hashCode() {
        // Mirrors equals by hashing only the two adapters: adapter hashes a and s give (a + 31*s)
        // * 31.
        return (graphStateToCameraStateAdapter.hashCode() + sessionConfigAdapter.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        // sessionProcessor is always printed as null because the type has no such field.
        return "UseCaseCameraConfig(cameraGraphFactory=" + cameraGraphFactory + ", graphStateToCameraStateAdapter=" +
                graphStateToCameraStateAdapter + ", sessionConfigAdapter=" + sessionConfigAdapter +
                ", sessionProcessor=null, lazyCreationResult=" + lazyCreationResult + ")";
    }
}
