/*
 * Listener for camera request events whose methods all default to doing nothing, so implementers
 * override only the events they need. Most defaults only null-check their first argument with
 * getClass, throwing NullPointerException on null, while the rest ignore their arguments entirely.
 */
package app.core;

import androidx.camera.camera2.pipe.FrameInfo;
import androidx.camera.camera2.pipe.FrameMetadata;
import androidx.camera.camera2.pipe.Request;
import androidx.camera.camera2.pipe.RequestMetadata;

public interface SessionEventListener {
   default void onBreak(RequestMetadata session, int index) {
      session.getClass();
   }

   default void onCommit(Request request) {
      request.getClass();
   }

   default void onError(RequestMetadata session) {
      session.getClass();
   }

   /**
    * This default, like those of onJump, onMark and onSkip, accepts null arguments because it
    * touches none of them.
    */
   default void onFinish(RequestMetadata session, long time, CameraStateProvider state) {
   }

   default void onJump(RequestMetadata session, long position, FrameInfo callback) {
   }

   default void onLoop(RequestMetadata session, long start, long end) {
      session.getClass();
   }

   default void onMark(RequestMetadata session, long position, FrameInfo callback) {
   }

   default void onPause(RequestMetadata session, long time, FrameMetadata pause) {
      session.getClass();
   }

   default void onRange(RequestMetadata session, long start, long end) {
      session.getClass();
   }

   default void onResume(RequestMetadata session, long time) {
      session.getClass();
   }

   default void onSkip(RequestMetadata session, long position, int count, int size) {
   }

   default void onStart(RequestMetadata session) {
      session.getClass();
   }

   default void onStop(RequestMetadata session) {
      session.getClass();
   }
}
