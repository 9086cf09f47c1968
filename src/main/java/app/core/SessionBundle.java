package app.core;

/**
 * Groups a start event, an active camera and a counter handle, all set at construction.
 */
public final class SessionBundle {
    public final StartEvent start;
    public final ActiveCamera camera;
    public final CounterHandle handle;

    public SessionBundle(StartEvent start, ActiveCamera camera, CounterHandle counter) {
        this.start = start;
        this.camera = camera;
        this.handle = counter;
    }
}
