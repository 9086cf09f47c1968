package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Unit;

public final class EncryptedPreferenceStore {
    public final String storeName;
    public final String firstKey;
    public final String secondKey;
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
        this.firstKey = StringDecoder.decode(-58077403270064L, encoded);
        this.secondKey = StringDecoder.decode(-58051633466288L, encoded);
        this.thirdKey = StringDecoder.decode(-58060223400880L, encoded);
        this.storeCode = 34789;
        this.fourthKey = StringDecoder.decode(-58034453597104L, encoded);
        this.fifthKey = StringDecoder.decode(-58043043531696L, encoded);
        this.sixthKey = StringDecoder.decode(-58025863662512L, encoded);
        String logTag = new StringBuilder(StringDecoder.decode(-58008683793328L, encoded)).append(this.storeName)
                .append(StringDecoder.decode(-58219137190832L, encoded)).toString();
        SessionDataProvider sessionDataProvider = new SessionDataProvider(context, 3);
        // Recovery steps: wipe the store's data, then also the master key, and finally fall back to memory only
        try {
            // Each catch below first passes the throwable to rethrowUnlessCancellation. Only what
            // comes back from that is logged and handled.
            sharedPreferences = EncryptedPreferences.create(this.storeName, MasterKeyProvider.getOrCreate(MasterKeyProvider.DEFAULT_SPEC), context, DeterministicAeadKeyType.AES256_SIV, ValueEncryptionScheme.AES256_GCM);
        } catch (Throwable th) {
            TypeUtils.rethrowUnlessCancellation(th);
            AppLog.INSTANCE.logFailure(th, "KEYSTORE_RECOVERY [" + logTag + "] creation failed; wiping the store's own data and retrying (rung 2)");
            // A failed wipe is logged and the ladder goes on, so the retry below still runs.
            try {
                context.deleteSharedPreferences(this.storeName);
                Unit unit = Unit.INSTANCE;
            } catch (Throwable th2) {
                TypeUtils.rethrowUnlessCancellation(th2);
                AppLog.INSTANCE.logFailure(th2, "KEYSTORE_RECOVERY [" + logTag + "] wipeStore failed; continuing the ladder anyway");
            }
            // The master key is left untouched at this rung, because it is shared. Only this
            // store's data has been removed.
            try {
                sharedPreferences = EncryptedPreferences.create(this.storeName, MasterKeyProvider.getOrCreate(MasterKeyProvider.DEFAULT_SPEC), context, DeterministicAeadKeyType.AES256_SIV, ValueEncryptionScheme.AES256_GCM);
                AppLog.INSTANCE.logInfo("KEYSTORE_RECOVERY [" + logTag + "] recovered at rung 2 (store data wiped, master key untouched)");
            } catch (Throwable th3) {
                TypeUtils.rethrowUnlessCancellation(th3);
                AppLog.INSTANCE.logFailure(th3, "KEYSTORE_RECOVERY [" + logTag + "] retry failed; deleting the shared master key and retrying (rung 3)");
                try {
                    // Master-key wipe step of the ladder. It runs only after a retry with the key
                    // kept has failed.
                    sessionDataProvider.provide();
                } catch (Throwable th4) {
                    TypeUtils.rethrowUnlessCancellation(th4);
                    AppLog.INSTANCE.logFailure(th4, "KEYSTORE_RECOVERY [" + logTag + "] wipeMasterKey failed; continuing the ladder anyway");
                }
                try {
                    // The store is wiped again after the key, so no data tied to the old key is
                    // left.
                    context.deleteSharedPreferences(this.storeName);
                    Unit unit2 = Unit.INSTANCE;
                } catch (Throwable th5) {
                    TypeUtils.rethrowUnlessCancellation(th5);
                    AppLog.INSTANCE.logFailure(th5, "KEYSTORE_RECOVERY [" + logTag + "] wipeStore failed; continuing the ladder anyway");
                }
                try {
                    sharedPreferences = EncryptedPreferences.create(this.storeName, MasterKeyProvider.getOrCreate(MasterKeyProvider.DEFAULT_SPEC), context, DeterministicAeadKeyType.AES256_SIV, ValueEncryptionScheme.AES256_GCM);
                    AppLog.INSTANCE.logInfo("KEYSTORE_RECOVERY [" + logTag + "] recovered at rung 3 (master key and store data wiped)");
                } catch (Throwable th6) {
                    TypeUtils.rethrowUnlessCancellation(th6);
                    AppLog.INSTANCE.logFailure(th6, "KEYSTORE_RECOVERY [" + logTag + "] all retries failed; using an in-memory fallback, nothing persists this process (rung 4)");
                    // Last resort: preferences is never null, but nothing written persists beyond
                    // this process.
                    sharedPreferences = new MemoryPreferences(1);
                }
            }
        }
        this.preferences = sharedPreferences;
    }
}
