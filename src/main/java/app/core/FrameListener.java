/*
 * Callback that receives each video frame together with its timestamp.
 */
package app.core;

public interface FrameListener {
    void onFrame(VideoFrame videoFrame, long timestamp);
}
