/*
 * The base class for preview display backends. Subclasses provide the view, surface, bitmap and
 * lifecycle methods. applyTransform scales and moves the subclass's view to fit the FrameLayout,
 * using the shared transformation. A subclass must set transformReady before applyTransform has
 * any effect.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.Size;
import android.view.Display;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class PreviewTransformer {
   public final FrameLayout frame;
   public final androidx.camera.view.COm7 transformation;
   public Size outputSize;
   public boolean transformReady = false;

   public PreviewTransformer(FrameLayout frame, androidx.camera.view.COm7 transformation) {
      this.frame = frame;
      this.transformation = transformation;
   }

   public final void applyTransform() {
      View view = this.getView();
      // Does nothing until a view exists and transformReady is true, so calling it too early is
      // harmless but has no effect.
      if (view != null && this.transformReady) {
         FrameLayout container = this.frame;
         Size size = new Size(container.getWidth(), container.getHeight());
         int layoutDirection = container.getLayoutDirection();
         androidx.camera.view.COm7 transform = this.transformation;
         // A container that has not been laid out yet reports 0 width or height. In that case only
         // an error is logged and the view is left as it is.
         if (size.getHeight() != 0 && size.getWidth() != 0) {
            if (transform.protected_()) {
               // A TextureView also gets a matrix from the transformation. Other views are only
               // checked for rotation problems, which are logged but do not stop the transform.
               if (view instanceof TextureView) {
                  ((TextureView)view).setTransform(transform.instanceof_());
               } else {
                  Display display = view.getDisplay();
                  boolean rotationMismatch;
                  // A mismatch is flagged only when continue_ is set, a display is attached, and
                  // the display rotation differs from package__2.
                  if (transform.continue_ && display != null && display.getRotation() != transform.package__2) {
                     rotationMismatch = true;
                  } else {
                     rotationMismatch = false;
                  }

                  boolean followsDisplay = transform.continue_;
                  boolean hasRemainingRotation;
                  // When continue_ is false, any nonzero default_ is still reported as an error.
                  if (!followsDisplay && transform.default_ != 0) {
                     hasRemainingRotation = true;
                  } else {
                     hasRemainingRotation = false;
                  }

                  if (rotationMismatch || hasRemainingRotation) {
                     Log2.error("PreviewTransform");
                  }
               }

               RectF bounds = transform.package__2(layoutDirection, size);
               // With the pivot at the top-left corner, scaling keeps that corner in place, so the
               // translation below alone places the view.
               view.setPivotX(0.0F);
               view.setPivotY(0.0F);
               // The scale maps the transformation's else_ size onto the target bounds. For
               // example, a 640x480 else_ into 1280x960 bounds gives a scale of 2 on each axis.
               view.setScaleX(bounds.width() / (float)transform.else_.getWidth());
               view.setScaleY(bounds.height() / (float)transform.else_.getHeight());
               // The translation is measured from the view's laid-out position. With bounds.left
               // at 10 and getLeft at 0, the view shifts 10 pixels right.
               view.setTranslationX(bounds.left - (float)view.getLeft());
               view.setTranslationY(bounds.top - (float)view.getTop());
            }
         } else {
            size.toString();
            Log2.error("PreviewTransform");
         }
      }

   }

   public abstract Bitmap getBitmap();

   public abstract ListenableFuture getSurfaceFuture();

   public abstract View getView();

   public abstract void onSurfaceRequested(PreviewSurfaceRequest request, SurfaceCallback callback);

   public abstract void release();

   public abstract void reset();
}
