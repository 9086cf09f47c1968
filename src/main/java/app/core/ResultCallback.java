/*
 * Callback interface with one method that receives a ReleaseCallback.
 */
package app.core;

public interface ResultCallback {
    void onRelease(ReleaseCallback releaseCallback);
}
