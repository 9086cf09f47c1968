/*
 * Opens a decrypting stream over one file, with the file's UTF-8 name bound in as associated data,
 * so a renamed file fails to decrypt.
 */
package app.core

import com.google.crypto.tink.StreamingAead
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/**
 * An encrypted file (androidx security's EncryptedFile, whose building EncryptedFileManager
 * holds inlined): the file and the Tink streaming AEAD that reads it, with the file's name as
 * associated data. Built as GifState(3, file, aead, false), the kind of the merged class.
 */
class GifState(kind: Int, @JvmField val file: Any, @JvmField val aead: Any, flag: Boolean) {
    /**
     * Each call opens a fresh FileInputStream; file and aead are cast here, so other types fail
     * with ClassCastException.
     */
    fun openInput(): InputStream {
        val file = file as File
        return (aead as StreamingAead).newDecryptingStream(FileInputStream(file), file.name.toByteArray(Charsets.UTF_8))
    }
}
