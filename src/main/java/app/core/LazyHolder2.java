/*
 * Holds camera metadata and a stream configuration map, and builds a ComponentList through a
 * QuirkTask bound to this holder. The list is built on the first getView call and cached for later
 * calls.
 */
package app.core;

import androidx.camera.camera2.compat.StreamConfigurationMapCompat;
import androidx.camera.camera2.pipe.CameraMetadata;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyHolder2 {
    public final CameraMetadata repository;
    public final StreamConfigurationMapCompat source;
    public final Lazy lazyView;

    public LazyHolder2(CameraMetadata projectRepository, StreamConfigurationMapCompat projectIssueResolver) {
        // Fails fast on a null map before any field is set.
        projectIssueResolver.getClass();
        this.repository = projectRepository;
        this.source = projectIssueResolver;
        this.lazyView = LazyKt.lazy(new QuirkTask(5, this));
    }

    public final ComponentList getView() {
        return (ComponentList) this.lazyView.getValue();
    }
}
