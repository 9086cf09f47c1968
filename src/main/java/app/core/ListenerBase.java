package app.core;

/**
 * Marker base of Listener, written from its one use (no member is called).
 */
public interface ListenerBase {
}
