/*
 * Contract for a serializer that writes a value to storage and reads one back from a given File,
 * reporting the value type it handles.
 */
package app.core;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface FileSerializer {
    Object deserialize(File file) throws FileNotFoundException;

    Class getValueType();

    void serialize(Object value) throws IOException;
}
