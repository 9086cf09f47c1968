/*
 * Contract that handles a source object with a File and Glide Options, returning a boolean.
 */
package app.core;

import com.bumptech.glide.load.Options;
import java.io.File;

public interface FileProcessor {
   boolean process(Object source, File file, Options metadata);
}
