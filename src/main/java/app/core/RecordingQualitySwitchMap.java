/*
 * Maps each FeatureTypeInternal ordinal to a case number from 1 to 5 for switch statements. Each
 * assignment catches NoSuchFieldError, so a constant that is absent at run time leaves its slot at
 * 0, which matches no case.
 */
package app.core;

import androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal;

public abstract class RecordingQualitySwitchMap {
  public static final int[] $SwitchMap$app$core$CameraFeature;

  static {
    int[] map = new int[FeatureTypeInternal.values().length];
    try {
      map[FeatureTypeInternal.DYNAMIC_RANGE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[FeatureTypeInternal.FPS_RANGE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      map[FeatureTypeInternal.VIDEO_STABILIZATION.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      map[FeatureTypeInternal.IMAGE_FORMAT.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      map[FeatureTypeInternal.RECORDING_QUALITY.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$app$core$CameraFeature = map;
  }
}
