package app.core;

import java.util.Map;

/**
 * Turns one CameraTarget into a Map.
 */
public interface TargetMapProvider {
    Map toMap(CameraTarget target);
}
