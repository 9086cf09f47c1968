package app.core;

/**
 * A frame handed to FrameListener, written from its one use (no member is called).
 */
public interface VideoFrame {
}
