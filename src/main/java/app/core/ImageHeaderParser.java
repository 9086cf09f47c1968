package app.core;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Each query comes in an InputStream form and a ByteBuffer form. The alpha and orientation queries
 * also take an ArrayPool, and every method may throw IOException.
 */
public interface ImageHeaderParser {
    com.bumptech.glide.load.ImageHeaderParser.ImageType getType(InputStream inputStream) throws IOException;

    com.bumptech.glide.load.ImageHeaderParser.ImageType getType(ByteBuffer buffer) throws IOException;

    boolean hasAlpha(InputStream inputStream, ArrayPool arrayPool) throws IOException;

    boolean hasAlpha(ByteBuffer buffer, ArrayPool arrayPool) throws IOException;

    int getOrientation(InputStream inputStream, ArrayPool arrayPool) throws IOException;

    int getOrientation(ByteBuffer buffer, ArrayPool arrayPool) throws IOException;
}
