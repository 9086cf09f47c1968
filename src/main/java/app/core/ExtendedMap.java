package app.core;

import java.util.Map;

/**
 * A Map that also carries MapEntryMarker and exposes snapshot.
 */
public interface ExtendedMap extends Map, MapEntryMarker {
    Object snapshot();
}
