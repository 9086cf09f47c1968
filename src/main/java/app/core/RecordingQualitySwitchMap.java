package app.core;

public abstract class RecordingQualitySwitchMap {
  public static final int[] $SwitchMap$app$core$CameraFeature;

  static {
    // Maps enum ordinals to case numbers, and unmapped constants stay 0. Catching NoSuchFieldError
    // lets the class load even when a constant is absent at run time.
    int[] map = new int[CameraFeature.values().length];
    try {
      map[CameraFeature.DYNAMIC_RANGE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[CameraFeature.FPS_RANGE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      map[CameraFeature.VIDEO_STABILIZATION.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      map[CameraFeature.IMAGE_FORMAT.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      map[CameraFeature.RECORDING_QUALITY.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$app$core$CameraFeature = map;
  }
}
