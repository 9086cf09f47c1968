/*
 * Filled once at class load: the FRONT ordinal maps to 1, REAR to 2, and any other entry stays 0.
 */
package app.core;

/**
 * Maps {@link LensFacing} ordinals to switch case labels.
 */
public abstract class SwitchMapHolder {
  public static final int[] $SwitchMap$app$core$CameraFacing;

  static {
    int[] map = new int[LensFacing.values().length];
    // A missing constant leaves 0 instead of failing class loading.
    try {
      map[LensFacing.FRONT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[LensFacing.REAR.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$app$core$CameraFacing = map;
  }
}
