/*
 * Puts two Glide resources behind one class, chosen by the constructor that ran. Kind 0 holds a
 * Bitmap and the BitmapPool it returns to. Kind 1 holds Resources and an inner Bitmap resource,
 * which get wraps in a BitmapDrawable. Every Resource method switches on kind, and any kind other
 * than 0 takes the drawable path. run prepares the bitmap for drawing, or forwards to the inner
 * resource when that resource is also a VoidAction.
 */
package app.core;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

import com.bumptech.glide.load.engine.Resource;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class BitmapOrDrawableResource implements Resource, VoidAction {
  public final Object value;
  public final Object delegate;
  /**
   * The Bitmap constructor sets 0 and the Resources constructor sets 1; nothing else writes it, so
   * value and delegate can be cast by kind.
   */
  public final int kind;

  public BitmapOrDrawableResource(Bitmap value, BitmapPool delegate) {
    this.kind = 0;
    Preconditions.checkNotNull(value, "Bitmap must not be null");
    this.value = value;
    Preconditions.checkNotNull(delegate, "BitmapPool must not be null");
    this.delegate = delegate;
  }
  public BitmapOrDrawableResource(Resources value, Resource delegate) {
    this.kind = 1;
    Preconditions.checkNotNull(value, "Argument must not be null");
    this.value = value;
    Preconditions.checkNotNull(delegate, "Argument must not be null");
    this.delegate = delegate;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
       ((Bitmap) this.value).prepareToDraw();
       return;
      default:
        Resource res = (Resource)this.delegate;
        if (res instanceof VoidAction) {
          ((VoidAction) res).run();
        }
        return;
    }
  }
  
  @Override
  public final Class getResourceClass() {
    switch (this.kind) {
      case 0:
       return Bitmap.class;
      default:
        return BitmapDrawable.class;
    }
  }

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0:
        return (Bitmap)this.value;
      default:
        // Each call builds a new BitmapDrawable from the inner resource's bitmap, while getSize
        // and recycle go to that inner resource.
        return new BitmapDrawable((Resources)this.value, (Bitmap)((Resource)this.delegate).get());
    }
  }

  @Override
  public final int getSize() {
    switch (this.kind) {
      case 0:
        return Util.getBitmapByteSize((Bitmap)this.value);
      default:
        return ((Resource)this.delegate).getSize();
    }
  }

  @Override
  public final void recycle() {
    switch (this.kind) {
      case 0:
        ((BitmapPool)this.delegate).put((Bitmap)this.value);
        return;
      default:
        ((Resource)this.delegate).recycle();
        return;
    }
  }
}
