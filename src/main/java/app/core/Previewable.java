package app.core;

/**
 * Adds metadata and preview access to both inherited reader types.
 */
public interface Previewable extends PrimitiveReader, ValueReader {
    CallbackBase getMetadata();

    SerializableBase getPreview();
}
