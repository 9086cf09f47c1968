/*
 * Identity transformation: a shared singleton that returns the given resource unchanged, whatever
 * the requested width and height.
 */
package app.core;

import com.bumptech.glide.load.engine.Resource;
import android.content.Context;

import java.security.MessageDigest;

public final class NoOpTransform implements BitmapTransformer {
  public static final NoOpTransform INSTANCE = new NoOpTransform();

  /**
   * Writes nothing into the digest, so this transform adds no bytes to any key.
   */
  @Override
  public final void updateDigest(MessageDigest md) {
  }

  @Override
  public final Resource transform(
    Context context, Resource resource, int outWidth, int outHeight) {
    return resource;
  }
}
