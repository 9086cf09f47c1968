/*
 * A single shared monitor; @JvmField exposes it to Java as a static field.
 */
package app.core

/** The one lock under which EncryptedFileManager builds its keyset managers (androidx EncryptedFile's sLock). */
object KeysetLock {
    @JvmField
    val LOCK = Any()
}
