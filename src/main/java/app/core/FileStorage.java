/*
 * Saves entries through a writer callback and finds the file that belongs to a given source key.
 */
package app.core;

import java.io.File;

public interface FileStorage {

    void save(DigestSource dataSource, com.bumptech.glide.load.engine.cache.DiskCache.Writer callback);

    File fileFor(DigestSource dataSource);
}
