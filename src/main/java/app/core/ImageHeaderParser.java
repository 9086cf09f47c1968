package app.core;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Each query comes in an InputStream form and a ByteBuffer form. The alpha and orientation queries
 * also take an ArrayPoolCache, and every method may throw IOException.
 */
public interface ImageHeaderParser {
    ImageHeaderParser$ImageType getType(InputStream inputStream) throws IOException;

    ImageHeaderParser$ImageType getType(ByteBuffer buffer) throws IOException;

    boolean hasAlpha(InputStream inputStream, ArrayPoolCache arrayPool) throws IOException;

    boolean hasAlpha(ByteBuffer buffer, ArrayPoolCache arrayPool) throws IOException;

    int getOrientation(InputStream inputStream, ArrayPoolCache arrayPool) throws IOException;

    int getOrientation(ByteBuffer buffer, ArrayPoolCache arrayPool) throws IOException;
}
