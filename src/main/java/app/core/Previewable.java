/*
 * Kotlin serialization decoder, usable both as a Decoder and a CompositeDecoder, that also exposes
 * a Json instance and a JsonElement.
 */
package app.core;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

public interface Previewable extends Decoder, CompositeDecoder {
    Json getMetadata();

    JsonElement getPreview();
}
