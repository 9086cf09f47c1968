/*
 * Decoder contract: canDecode tests whether a source can be read with the given options, and
 * decode turns it into a Glide Resource; both may throw IOException.
 */
package app.core;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import java.io.IOException;

public interface ImageDecoder2 {
    boolean canDecode(Object source2, Options settings) throws IOException;

    Resource decode(Object source2, int size, int offset, Options settings) throws IOException;
}
