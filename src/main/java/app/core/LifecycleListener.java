/*
 * A callback interface with start, stop and destroy hooks for implementers.
 */
package app.core;

public interface LifecycleListener {
    void onStart();

    void onStop();

    void onDestroy();
}
