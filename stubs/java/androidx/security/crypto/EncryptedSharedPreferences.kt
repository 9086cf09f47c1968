// Stand-in for androidx.security:security-crypto (EncryptedSharedPreferences, MasterKeys), which is
// not served; the members the app calls only. Its master key lives in Android's keystore, which this
// host (Robolectric) lacks. getOrCreate names the key's alias and leaves the key to the keystore:
// Tink (EncryptedFileManager's keysets) then meets the missing keystore itself and does what its
// code does, keeping the keyset unwrapped. create refuses as a phone whose keystore fails would
// (GeneralSecurityException), and the app's store falls back as its own code says.
package androidx.security.crypto

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.GeneralSecurityException

object MasterKeys {
    @JvmField
    val AES256_GCM_SPEC: KeyGenParameterSpec = KeyGenParameterSpec.Builder(
        "_androidx_security_master_key_",
        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
    ).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
        .setKeySize(256)
        .build()

    @JvmStatic
    fun getOrCreate(spec: KeyGenParameterSpec): String = spec.keystoreAlias
}

object EncryptedSharedPreferences {
    enum class PrefKeyEncryptionScheme { AES256_SIV }
    enum class PrefValueEncryptionScheme { AES256_GCM }

    /**
     * Every call throws, whatever its arguments, unlike the library, which returns
     * SharedPreferences whose keys and values are encrypted under the named master key.
     */
    @JvmStatic
    fun create(
        fileName: String,
        masterKeyAlias: String,
        context: Context,
        keyScheme: PrefKeyEncryptionScheme,
        valueScheme: PrefValueEncryptionScheme,
    ): SharedPreferences = throw GeneralSecurityException("No Android keystore on this host")
}
