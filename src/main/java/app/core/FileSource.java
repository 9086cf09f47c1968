/*
 * Base for objects tied to a non-null File; subclasses supply getFile.
 */
package app.core;

import java.io.File;

public abstract class FileSource {

    public final File file;

    public FileSource(File file) {
        if (file == null) throw new NullPointerException();
        this.file = file;
    }

    public abstract File getFile();
}
