/*
 * A base capture callback whose five methods, each keyed by a capture id, do nothing, so a
 * subclass overrides only the events it needs.
 */
package app.core;

public abstract class ResultListener4
{
  public void onCaptureCompleted(final int captureId, final CaptureResult2 captureResult) {
  }
  
  public void onCaptureFailed(final int captureId, final androidx.camera.core.impl.CameraCaptureFailure failure) {
  }
  
  public void onCaptureCancelled(final int captureId) {
  }
  
  public void onCaptureProgressed(final int captureId, final int progress) {
  }
  
  public void onCaptureStarted(final int captureId) {
  }
}
