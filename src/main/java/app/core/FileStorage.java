package app.core;

import java.io.File;

/**
 * Saves data keyed by a DigestSource and gives the File used for that source.
 */
public interface FileStorage {

    void save(DigestSource dataSource, Callback4 callback);

    File fileFor(DigestSource dataSource);
}
