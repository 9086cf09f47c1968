package app.core;

import androidx.camera.camera2.pipe.RequestTemplate;

import java.util.Map;

/**
 * Turns one RequestTemplate into a Map.
 */
public interface TargetMapProvider {
    Map toMap(RequestTemplate target);
}
