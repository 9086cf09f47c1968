/*
 * Subclass that creates its own DefaultDispatcher when it is constructed.
 */
package app.core;

public final class TaskBase extends AbstractMarker {
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;

    public TaskBase() {
        this.dispatcher = new DefaultDispatcher();
    }
}
