package app.core;

import android.content.Context;

import java.security.MessageDigest;

/**
 * Identity transformer: leaves the resource and the digest untouched, so one INSTANCE is shared.
 */
public final class NoOpTransform implements BitmapTransformer {
  public static final NoOpTransform INSTANCE = new NoOpTransform();

  @Override
  public final void updateDigest(MessageDigest md) {
  }

  @Override
  public final Callback11 transform(
    Context context, Callback11 resource, int outWidth, int outHeight) {
    return resource;
  }
}
