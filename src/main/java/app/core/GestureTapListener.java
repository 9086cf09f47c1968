/*
 * Gesture listener holding a MediaSourceHelper callback that reports every double tap as handled.
 */
package app.core;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureTapListener extends GestureDetector.SimpleOnGestureListener {

  public final MediaSourceHelper callback;

  public GestureTapListener(MediaSourceHelper callback) {
    this.callback = callback;
  }

  @Override
  public final boolean onDoubleTap(MotionEvent e) {
    // getClass fails fast with NullPointerException when the event is null.
    e.getClass();
    e.getX();
    e.getY();
    return true;
  }
}
