/*
 * Writes one value to a file through the scope's serializer, but only while the scope is still
 * open.
 */
package app.core

import java.io.File
import java.io.FileOutputStream

internal class FileWriterScope(
    file: File,
    writer: ValueSerializer
) : FileAccessScope(file, writer) {

    suspend fun writeTo(writer: Any?){
        if (!closed.get()) {
            // Opening the stream truncates the file. Calling sync forces the bytes to storage
            // before the stream closes, and a call on a closed scope throws an illegal-state
            // failure instead.
            FileOutputStream(file).use{
                fileStream ->
                val byteSink = ByteSink(fileStream)
                reader.writeTo(writer,byteSink)
                fileStream.fd.sync()
            }
        }else{
            Preconditions2.failIllegalStateMessage(
                "This scope has already been closed.")
        }
    }
}
