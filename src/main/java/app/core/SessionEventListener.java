package app.core;

public interface SessionEventListener {
   /**
    * Defaults do nothing beyond null checks, so implementers override only the events they need.
    */
   default void onBreak(CameraCaptureSession2 session, int index) {
      session.getClass();
   }

   default void onCommit(RepeatingRequest request) {
      request.getClass();
   }

   default void onError(CameraCaptureSession2 session) {
      session.getClass();
   }

   /**
    * onFinish, onJump, onMark and onSkip do not check their arguments for null.
    */
   default void onFinish(CameraCaptureSession2 session, long time, CameraStateProvider state) {
   }

   default void onJump(CameraCaptureSession2 session, long position, Callback5 callback) {
   }

   default void onLoop(CameraCaptureSession2 session, long start, long end) {
      session.getClass();
   }

   default void onMark(CameraCaptureSession2 session, long position, Callback5 callback) {
   }

   default void onPause(CameraCaptureSession2 session, long time, SessionPause pause) {
      session.getClass();
   }

   default void onRange(CameraCaptureSession2 session, long start, long end) {
      session.getClass();
   }

   default void onResume(CameraCaptureSession2 session, long time) {
      session.getClass();
   }

   default void onSkip(CameraCaptureSession2 session, long position, int count, int size) {
   }

   default void onStart(CameraCaptureSession2 session) {
      session.getClass();
   }

   default void onStop(CameraCaptureSession2 session) {
      session.getClass();
   }
}
