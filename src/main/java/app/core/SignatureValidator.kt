/*
 * Turns the signing certificates that the PackageManager reports for an installed package into
 * upper-case hex SHA-256 strings.
 */
package app.core

import android.content.Context
import android.content.pm.PackageManager
import java.security.MessageDigest

object SignatureValidator {
    /**
     * The signing signatures of [packageName], each as the SHA-256 of its bytes in upper-case hex
     * (the form the native keys take is not in the tree: this one is a guess); an unknown package
     * gives an empty list.
     */
    @JvmStatic
    fun getReleaseSignature(context: Context, packageName: String): List<String> {
        val info = try {
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        } catch (e: PackageManager.NameNotFoundException) {
            return emptyList()
        }
        // orEmpty turns a null signatures array into an empty list. Each 32-byte digest becomes 64
        // hex characters, and a byte 0x0a is written as "0A".
        return info.signatures.orEmpty().map { sig ->
            MessageDigest.getInstance("SHA-256").digest(sig.toByteArray()).joinToString("") { "%02X".format(it) }
        }
    }
}
