package app.core;

public interface ValueCodec {
    /**
     * Decodes a model at the requested width and height.
     */
    DecodedValue decode(Object model, int width, int height, FileMetadata options);

    boolean canHandle(Object model);
}
