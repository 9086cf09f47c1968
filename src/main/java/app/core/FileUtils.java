package app.core;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Utilities for managing at the file system level.
 */
public abstract class FileUtils {

    /** A reusable US-ASCII constant. */
    public static final Charset US_ASCII = Charset.forName("US-ASCII");

    static {
        Charset.forName("UTF-8");
    }

    /** Recursively delete everything in {@code directory}. */
    public static void deleteRecursively(File directory) throws IOException {
        // listFiles returns null for a non-directory or on an I/O error, and that case is reported
        // through FactoryAdapter.throwIO.
        File[] files = directory.listFiles();
        if (files == null) {
            FactoryAdapter.throwIO(directory, "not a readable directory: ");
            return;
        }

        // Children are emptied first so each subdirectory can be deleted. The given directory
        // itself is left in place.
        for (File file : files) {
            if (file.isDirectory()) {
                deleteRecursively(file);
            }
            if (!file.delete()) {
                FactoryAdapter.throwIO(file, "failed to delete file: ");
                break;
            }
        }
    }
}
