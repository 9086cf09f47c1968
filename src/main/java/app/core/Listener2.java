/*
 * Callback with one method that receives a SizedSurfaceInfo.
 */
package app.core;

public interface Listener2 {
    void onInfo(SizedSurfaceInfo sizedSurfaceInfo);
}
