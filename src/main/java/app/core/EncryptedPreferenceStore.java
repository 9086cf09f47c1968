/*
 * Opens an EncryptedSharedPreferences store named by storeName and exposes it as preferences; the
 * store's keys and its log tag are decoded by StringDecoder from Constants.ENCODED. When opening
 * throws, the constructor climbs a recovery ladder and logs each rung under that tag, retrying the
 * open after each wipe. Failures at every rung go to Failures.wrap and the log instead of
 * propagating, so each path through the ladder ends with preferences assigned.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import java.security.KeyStore;

import kotlin.Unit;

public final class EncryptedPreferenceStore {
    public final String storeName;
    public final String ratesKey;
    public final String updatedAtKey;
    public final String thirdKey;
    public final int storeCode;
    public final String fourthKey;
    public final String fifthKey;
    public final String sixthKey;
    public final SharedPreferences preferences;

    public EncryptedPreferenceStore(Context context) {
        SharedPreferences sharedPreferences;
        String[] encoded = Constants.ENCODED;
        this.storeName = StringDecoder.decode(-58098878106544L, encoded);
        this.ratesKey = StringDecoder.decode(-58077403270064L, encoded);
        this.updatedAtKey = StringDecoder.decode(-58051633466288L, encoded);
        this.thirdKey = StringDecoder.decode(-58060223400880L, encoded);
        this.storeCode = 34789;
        this.fourthKey = StringDecoder.decode(-58034453597104L, encoded);
        this.fifthKey = StringDecoder.decode(-58043043531696L, encoded);
        this.sixthKey = StringDecoder.decode(-58025863662512L, encoded);
        // The tag puts storeName between two decoded fragments, so recovery logs from different
        // stores can be told apart.
        String logTag = new StringBuilder(StringDecoder.decode(-58008683793328L, encoded)).append(this.storeName)
                .append(StringDecoder.decode(-58219137190832L, encoded)).toString();
        // Recovery steps: wipe the store's data, then also the master key, and finally fall back to memory only
        try {
            // MasterKeys.getOrCreate generates the AES-256-GCM master key in AndroidKeyStore on
            // first use and reuses it afterwards; preference names are encrypted with AES256-SIV
            // and values with AES256-GCM.
            sharedPreferences = EncryptedSharedPreferences.create(this.storeName, MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), context, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (Throwable th) {
            Failures.wrap(th);
            AppLog.INSTANCE.warn(th, "KEYSTORE_RECOVERY [" + logTag + "] creation failed; wiping the store's own data and retrying (rung 2)");
            try {
                // Dropping the file discards entries that can no longer be decrypted, while
                // keeping the master key that other stores may share.
                context.deleteSharedPreferences(this.storeName);
                Unit unit = Unit.INSTANCE;
            } catch (Throwable th2) {
                Failures.wrap(th2);
                AppLog.INSTANCE.warn(th2, "KEYSTORE_RECOVERY [" + logTag + "] wipeStore failed; continuing the ladder anyway");
            }
            try {
                sharedPreferences = EncryptedSharedPreferences.create(this.storeName, MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), context, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                AppLog.INSTANCE.info("KEYSTORE_RECOVERY [" + logTag + "] recovered at rung 2 (store data wiped, master key untouched)");
            } catch (Throwable th3) {
                Failures.wrap(th3);
                AppLog.INSTANCE.warn(th3, "KEYSTORE_RECOVERY [" + logTag + "] retry failed; deleting the shared master key and retrying (rung 3)");
                try {
                    // The KeyStore must be loaded before any entry can be touched. The deleted
                    // alias is the default one MasterKeys uses, so every other
                    // EncryptedSharedPreferences file encrypted under that key also becomes
                    // unreadable.
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    keyStore.load(null);
                    keyStore.deleteEntry("_androidx_security_master_key_");
                } catch (Throwable th4) {
                    Failures.wrap(th4);
                    AppLog.INSTANCE.warn(th4, "KEYSTORE_RECOVERY [" + logTag + "] wipeMasterKey failed; continuing the ladder anyway");
                }
                try {
                    // The file is deleted again because its contents were encrypted under the
                    // removed key, and no newly generated key could read them.
                    context.deleteSharedPreferences(this.storeName);
                    Unit unit2 = Unit.INSTANCE;
                } catch (Throwable th5) {
                    Failures.wrap(th5);
                    AppLog.INSTANCE.warn(th5, "KEYSTORE_RECOVERY [" + logTag + "] wipeStore failed; continuing the ladder anyway");
                }
                try {
                    sharedPreferences = EncryptedSharedPreferences.create(this.storeName, MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), context, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                    AppLog.INSTANCE.info("KEYSTORE_RECOVERY [" + logTag + "] recovered at rung 3 (master key and store data wiped)");
                } catch (Throwable th6) {
                    Failures.wrap(th6);
                    AppLog.INSTANCE.warn(th6, "KEYSTORE_RECOVERY [" + logTag + "] all retries failed; using an in-memory fallback, nothing persists this process (rung 4)");
                    // Nothing written here survives the process, but callers still receive a
                    // working SharedPreferences.
                    sharedPreferences = new MemoryPreferences(1);
                }
            }
        }
        this.preferences = sharedPreferences;
    }
}
