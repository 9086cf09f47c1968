package app.core;

import java.util.Map;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * A Map that also carries KMappedMarker and exposes snapshot.
 */
public interface ExtendedMap extends Map, KMappedMarker {
    Object snapshot();
}
