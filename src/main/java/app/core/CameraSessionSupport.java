/*
 * Picks which extra groups of camera stream parameters to offer for a session and builds the two
 * default stream combinations. getSessionConfigs checks the camera's reported
 * session-configuration query version and the requested flash mode, then appends the values of the
 * two static holders in a fixed order, each cast to List. createDefaultConfigs does not use the
 * holders; it pairs a preview stream with a still-image stream from the two sizes it is given.
 */
package app.core;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import androidx.camera.core.impl.SurfaceConfig.ConfigSize;

import java.util.ArrayList;
import java.util.List;

public abstract class CameraSessionSupport {
   public static final LazyValue2 PREVIEW_STREAM_PARAMS;
   public static final LazyValue2 ULTRA_PARAMS;

   static {
      com.appsflyer.COm7 previewSupplier = new com.appsflyer.COm7(21);
      PREVIEW_STREAM_PARAMS = new LazyValue2(previewSupplier, null, 2, null);
      com.appsflyer.COm7 ultraSupplier = new com.appsflyer.COm7(22);
      ULTRA_PARAMS = new LazyValue2(ultraSupplier, null, 2, null);
   }

   public static ArrayList getSessionConfigs(CameraDevice2 camera, FlashMode2 flash) {
      camera.getClass();
      flash.getClass();
      ArrayList configs = new ArrayList<>();
      // The query-version key exists only from API 35 on, so on older devices the method returns
      // an empty list.
      if (Build.VERSION.SDK_INT >= 35) {
         CameraCharacteristics.Key<Integer> key = CameraCharacteristics.INFO_SESSION_CONFIGURATION_QUERY_VERSION;
         key.getClass();
         Object value = ((CameraCharacteristicsReader) camera).get(key);
         // If the camera reports no value, StateErrors.raise is called and no list is produced.
         if (value == null) {
            StateErrors.raise("Required value was null.");
            return null;
         }
         int sessionQueryVersion = ((Number) value).intValue();
         // Worked example: version 35 with flash PREVIEW adds only the preview group; version 36
         // with flash ON adds only the ultra group; version 36 with any other mode adds both,
         // preview first.
         if (sessionQueryVersion >= 35 && flash != FlashMode2.ON) {
            configs.addAll((List) PREVIEW_STREAM_PARAMS.getValue());
         }
         if (sessionQueryVersion >= 36 && flash != FlashMode2.PREVIEW) {
            configs.addAll((List) ULTRA_PARAMS.getValue());
            return configs;
         }
      }
      return configs;
   }

   /**
    * Both builders pair a PRIV stream at previewQuality with a still stream at jpegQuality, all
    * using the default stream use case; the first uses JPEG, the second JPEG_R, and they are added
    * in that order.
    */
   public static ArrayList createDefaultConfigs(ConfigSize previewQuality, ConfigSize jpegQuality) {
      ArrayList list = new ArrayList<>();
      ConfigBuilder defaultBuilder = new ConfigBuilder();
      ImageFormat privFormat = ImageFormat.PRIV;
      StreamUseCase streamUseCase = SurfaceConfig.DEFAULT_STREAM_USE_CASE;
      defaultBuilder.add(MediaSourceHelper.build(privFormat, previewQuality, streamUseCase));
      defaultBuilder.add(MediaSourceHelper.build(ImageFormat.JPEG, jpegQuality, streamUseCase));
      list.add(defaultBuilder);
      ConfigBuilder jpegRBuilder = new ConfigBuilder();
      jpegRBuilder.add(MediaSourceHelper.build(privFormat, previewQuality, streamUseCase));
      jpegRBuilder.add(MediaSourceHelper.build(ImageFormat.JPEG_R, jpegQuality, streamUseCase));
      list.add(jpegRBuilder);
      return list;
   }
}
