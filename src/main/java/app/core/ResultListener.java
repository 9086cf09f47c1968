/*
 * A lifecycle observer callback that receives the owner and the lifecycle event that occurred.
 */
package app.core;

public interface ResultListener extends androidx.lifecycle.LifecycleObserver {

    void onResult(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Lifecycle.Event event);
}
