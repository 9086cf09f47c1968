/*
 * Marker interface that adds no members to ListenerBase.
 */
package app.core;

public interface Listener extends ListenerBase {
}
